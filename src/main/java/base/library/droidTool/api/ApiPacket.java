package base.library.droidTool.api;

import java.util.List;

/**
 * The data part of a server answer: one object (Packet), or one page of rows (PacketList) with
 * the number of rows the request matches in all pages (Total).
 */
public class ApiPacket {
    public Object Packet;
    public List<Object> PacketList;
    public int Total;

    public ApiPacket() {

    }

    public Object getPacket() {
        return Packet;
    }

    public List<Object> getPacketList() {
        return PacketList;
    }

    public int getTotal() {
        return Total;
    }
}
