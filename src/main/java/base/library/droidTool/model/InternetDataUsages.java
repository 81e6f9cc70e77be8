package base.library.droidTool.model;

/**
 * One reading of the app's own data counters (bytes received and sent since the device started),
 * taken by Tools.saveInternetUsagesHistory. RecordId must stay first in toString, since
 * Repository builds the table from that text.
 */
public class InternetDataUsages {
    /**
     * saveInternetUsagesHistory leaves this at 0.
     */
    public long RecordId;
    /**
     * "yyyy-MM-dd HH:mm"
     */
    public String UsageDate;
    /**
     * These are running totals at reading time, not amounts per interval. The difference between
     * two readings is the use in between, unless the device restarted.
     */
    public long ReceivedBytes;
    public long SentBytes;

    public InternetDataUsages() {
    }

    @Override
    public String toString() {
        return "InternetDataUsages{" +
                "RecordId=" + RecordId +
                ", UsageDate='" + UsageDate + '\'' +
                ", ReceivedBytes=" + ReceivedBytes +
                ", SentBytes=" + SentBytes +
                '}';
    }
}
