// Stand-in for the app's back end (Constants.BASE_URL): a small HTTP server on a loopback port, serving the data file stubs/backend-data.json and storing what the app uploads (in memory).
package standin.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Protocol (the app's ApiMaster): POST base + "fetch/" + Name or base + "sync/" + Name, where
 * base is url(), with the body {"UserId", "PageNo", "PageSize", "Packet"}. The answer is
 * {"Success", "Message", "ApiPacket": {"Packet", "PacketList", "Total"}}.
 * <p>
 * Every list of the data file is loaded as a table of rows, each under its own server id. A fetch
 * of a table answers its rows that match the Packet's non-empty fields, one page (PageNo from 1,
 * PageSize rows; 0 means all). A sync of a table stores the record (with its steps, as sent) under
 * a new server id, or under the id of the stored record with the same UUID (or TaskId and
 * MessageTo), and answers {"RecordId": its local id, "ServerRecordId": the server id}. Login,
 * UserGeo, AppVersion, PushTask, TargetAchievement, DataVerification, FetchVerification,
 * OperationStatus, UserFCMToken and PushNotification have their own rules below.
 */
public class BackEndServer implements HttpHandler {

    private static final Gson gson = new GsonBuilder().serializeNulls()
            .setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create();

    private final HttpServer server;
    private final Map<String, Object> data;
    private final Map<String, List<Row>> tables = new HashMap<>();
    // Push tokens by "UserID/AppID".
    private final Map<String, String> tokens = new HashMap<>();
    // Verification orders the app reported as done ("OperationStatus").
    private final Set<Long> doneOperations = new HashSet<>();
    private long nextId = 1;

    /**
     * One stored record: its server id and its fields as the app sent them.
     */
    static class Row {
        final long id;
        Map<String, Object> fields;

        Row(long id, Map<String, Object> fields) {
            this.id = id;
            this.fields = fields;
        }
    }

    private BackEndServer(int port, Path dataFile) throws IOException {
        try (Reader reader = Files.newBufferedReader(dataFile, StandardCharsets.UTF_8)) {
            data = gson.fromJson(reader, new TypeToken<Map<String, Object>>() {
            }.getType());
        }
        for (Map.Entry<String, Object> entry : data.entrySet()) {
            if (entry.getValue() instanceof List) {
                for (Object row : (List) entry.getValue()) {
                    table(entry.getKey()).add(new Row(nextId++, (Map<String, Object>) row));
                }
            }
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/api/", this);
        server.start();
    }

    /**
     * Starts on the given loopback port (0 picks a free one) with stubs/backend-data.json from the
     * working directory.
     */
    public static BackEndServer start(int port) throws IOException {
        return start(port, Paths.get("stubs", "backend-data.json"));
    }

    public static BackEndServer start(int port, Path dataFile) throws IOException {
        return new BackEndServer(port, dataFile);
    }

    /**
     * The base address for the app, ending in "/".
     */
    public String url() {
        return "http://" + server.getAddress().getAddress().getHostAddress() + ":" + server.getAddress().getPort() + "/api/";
    }

    public void stop() {
        server.stop(0);
    }

    /**
     * Arguments: [port [data file]]; port 8080 when none is given.
     */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        BackEndServer backEnd = args.length > 1 ? start(port, Paths.get(args[1])) : start(port);
        System.out.println("Stand-in back end at " + backEnd.url() + " (app: -Dapi.base.url=" + backEnd.url() + ")");
    }

    @Override
    public synchronized void handle(HttpExchange exchange) throws IOException {
        // The path is /api/fetch/Name or /api/sync/Name.
        String[] parts = exchange.getRequestURI().getPath().substring("/api/".length()).split("/");
        Map<String, Object> answer = null;
        if (parts.length == 2) {
            Map<String, Object> request;
            try (Reader reader = new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)) {
                request = gson.fromJson(reader, new TypeToken<Map<String, Object>>() {
                }.getType());
            }
            if (request == null) {
                request = new HashMap<>();
            }
            if (parts[0].equals("fetch")) {
                answer = fetch(parts[1], request);
            } else if (parts[0].equals("sync")) {
                answer = sync(parts[1], request);
            }
        }
        byte[] body = answer == null ? new byte[0] : gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(answer == null ? 404 : 200, answer == null ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private Map<String, Object> fetch(String name, Map<String, Object> request) {
        Map<String, Object> packet = packet(request);
        switch (name) {
            case "Login":
                return login(packet);
            case "UserGeo":
                Map<String, Object> geo = new LinkedHashMap<>();
                for (String level : new String[]{"District", "Upazila", "Unions", "Village"}) {
                    geo.put(level, served(table(level)));
                }
                return answer(true, "Success", geo, null, 1);
            case "AppVersion":
                return answer(true, "Success", data.get("AppVersion"), null, 1);
            case "PushTask":
                return page(pushTasks(packet), request);
            case "TargetAchievement":
                return page(targets(packet), request);
            case "DataVerification":
                // Open orders of the user who asked for the verification.
                List<Map<String, Object>> orders = new ArrayList<>();
                for (Row row : table("DataVerification")) {
                    if (same(row.fields.get("UserId"), packet.get("UserId"))
                            && !doneOperations.contains(number(row.fields.get("OperationId")))) {
                        orders.add(served(row));
                    }
                }
                return page(orders, request);
            case "FetchVerification":
                // The stored record of that table with that UUID.
                List<Map<String, Object>> records = new ArrayList<>();
                for (Row row : table(text(packet.get("TableName")))) {
                    if (same(row.fields.get("UUID"), packet.get("UUID"))) {
                        records.add(served(row));
                    }
                }
                return page(records, request);
            default:
                List<Map<String, Object>> rows = new ArrayList<>();
                for (Row row : table(name)) {
                    if (matches(row.fields, packet)) {
                        rows.add(served(row));
                    }
                }
                return page(rows, request);
        }
    }

    private Map<String, Object> sync(String name, Map<String, Object> request) {
        Map<String, Object> packet = packet(request);
        switch (name) {
            case "UserFCMToken":
                tokens.put(text(packet.get("UserID")) + "/" + text(packet.get("AppID")), text(packet.get("Token")));
                return answer(true, "Saved", null, null, 1);
            case "OperationStatus":
                if (packet.get("OperationId") instanceof List) {
                    for (Object id : (List) packet.get("OperationId")) {
                        doneOperations.add(number(id));
                    }
                }
                return answer(true, "Saved", null, null, 1);
            case "PushNotification":
                // A task sent to another user, served to that user with the PushTask rows.
                store("PushTask", packet);
                return answer(true, "Saved", null, null, 1);
            default:
                Row row = store(name, packet);
                Map<String, Object> ids = new LinkedHashMap<>();
                ids.put("RecordId", number(packet.get("RecordId")));
                ids.put("ServerRecordId", row.id);
                return answer(true, "Saved", ids, null, 1);
        }
    }

    /**
     * The user whose UserName and Password match, as the app's UserInfo; a refused login answers
     * Success false.
     */
    private Map<String, Object> login(Map<String, Object> packet) {
        for (Row row : table("User")) {
            Map<String, Object> user = row.fields;
            if (same(user.get("UserName"), packet.get("UserName")) && same(user.get("Password"), packet.get("Password"))) {
                Map<String, Object> userInfo = new LinkedHashMap<>();
                userInfo.put("UserID", user.get("UserId"));
                userInfo.put("UserName", user.get("UserName"));
                userInfo.put("FullName", user.get("FullName"));
                userInfo.put("Designation", designationName(user.get("DesignationId")));
                userInfo.put("GeoType", user.get("GeoType"));
                userInfo.put("PhoneNumber", user.get("PhoneNumber"));
                userInfo.put("DeviceId", packet.get("DeviceId"));
                Map<String, Object> response = new LinkedHashMap<>();
                response.put("UserInfo", userInfo);
                return answer(true, "Success", response, null, 1);
            }
        }
        return answer(false, "Failure", null, null, 0);
    }

    private Object designationName(Object designationId) {
        for (Row row : table("UserDesignation")) {
            if (same(row.fields.get("DesignationId"), designationId)) {
                return row.fields.get("DesignationName");
            }
        }
        return "";
    }

    /**
     * Tasks sent to or by Packet.UserID with Packet.TaskStatus. Implementer, FollowupBy (not 0) and
     * RcNSchoolCode (not empty or "0") are matched against the checklist step the task was made
     * from (TaskId = the step's UUID) and that step's record.
     */
    private List<Map<String, Object>> pushTasks(Map<String, Object> packet) {
        List<Map<String, Object>> tasks = new ArrayList<>();
        for (Row row : table("PushTask")) {
            Map<String, Object> task = row.fields;
            if (!same(task.get("MessageTo"), packet.get("UserID")) && !same(task.get("MessageFrom"), packet.get("UserID")))
                continue;
            if (!same(task.get("TaskStatus"), packet.get("TaskStatus")))
                continue;
            boolean byStep = number(packet.get("Implementer")) != 0 || number(packet.get("FollowupBy")) != 0
                    || (!text(packet.get("RcNSchoolCode")).isEmpty() && !text(packet.get("RcNSchoolCode")).equals("0"));
            if (byStep) {
                Map<String, Object>[] found = findStep(text(task.get("TableName")), text(task.get("TaskId")));
                if (found == null)
                    continue;
                if (number(packet.get("Implementer")) != 0 && !same(found[1].get("Implementer"), packet.get("Implementer")))
                    continue;
                if (number(packet.get("FollowupBy")) != 0 && !same(found[1].get("FollowupBy"), packet.get("FollowupBy")))
                    continue;
                String rcNSchoolCode = text(packet.get("RcNSchoolCode"));
                if (!rcNSchoolCode.isEmpty() && !rcNSchoolCode.equals("0") && !same(found[0].get("RcNSchoolCode"), rcNSchoolCode))
                    continue;
            }
            tasks.add(served(row));
        }
        return tasks;
    }

    /**
     * The stored record and step whose UUID is stepUuid; stepsTable is e.g. "MCheckListADSteps".
     */
    private Map<String, Object>[] findStep(String stepsTable, String stepUuid) {
        String recordTable = stepsTable.endsWith("Steps") ? stepsTable.substring(0, stepsTable.length() - 5) : stepsTable;
        for (Row row : table(recordTable)) {
            Object steps = row.fields.get(stepsTable);
            if (steps instanceof List) {
                for (Object step : (List) steps) {
                    if (step instanceof Map && same(((Map) step).get("UUID"), stepUuid)) {
                        return new Map[]{row.fields, (Map<String, Object>) step};
                    }
                }
            }
        }
        return null;
    }

    /**
     * The user's targets whose month lies between FromDate and ToDate (yyyy-MM-dd), for the
     * component asked (ComponentId). Achievement is the number of records the user uploaded to the
     * target's TableName with a VisitDate (else DataCollectionDate) in that month.
     */
    private List<Map<String, Object>> targets(Map<String, Object> packet) {
        String from = month(text(packet.get("FromDate")));
        String to = month(text(packet.get("ToDate")));
        List<Map<String, Object>> result = new ArrayList<>();
        for (Row row : table("TargetAchievement")) {
            Map<String, Object> target = row.fields;
            if (!same(target.get("UserId"), packet.get("UserId")))
                continue;
            if (!text(packet.get("Component")).isEmpty() && target.containsKey("ComponentId")
                    && !same(target.get("ComponentId"), packet.get("Component")))
                continue;
            String month = text(target.get("Year")) + "-" + text(target.get("Month"));
            if (month.compareTo(from) < 0 || month.compareTo(to) > 0)
                continue;
            int achievement = 0;
            for (Row record : table(text(target.get("TableName")))) {
                String date = text(record.fields.get("VisitDate"));
                if (date.isEmpty())
                    date = text(record.fields.get("DataCollectionDate"));
                if (same(record.fields.get("UserId"), packet.get("UserId")) && month(date).equals(month))
                    achievement++;
            }
            Map<String, Object> copy = served(row);
            copy.put("Achievement", achievement);
            result.add(copy);
        }
        return result;
    }

    private static String month(String date) {
        return date.length() >= 7 ? date.substring(0, 7) : date;
    }

    private Row store(String name, Map<String, Object> record) {
        String key = key(record);
        if (key != null) {
            for (Row row : table(name)) {
                if (key.equals(key(row.fields))) {
                    row.fields = record;
                    return row;
                }
            }
        }
        Row row = new Row(nextId++, record);
        table(name).add(row);
        return row;
    }

    /**
     * What makes two uploads the same record: its UUID, or for tasks TaskId and MessageTo.
     */
    private static String key(Map<String, Object> record) {
        if (!text(record.get("UUID")).isEmpty())
            return "UUID:" + text(record.get("UUID"));
        if (!text(record.get("TaskId")).isEmpty())
            return "Task:" + text(record.get("TaskId")) + "/" + text(record.get("MessageTo"));
        return null;
    }

    private List<Row> table(String name) {
        List<Row> rows = tables.get(name);
        if (rows == null) {
            rows = new ArrayList<>();
            tables.put(name, rows);
        }
        return rows;
    }

    private static List<Map<String, Object>> served(List<Row> rows) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Row row : rows) {
            list.add(served(row));
        }
        return list;
    }

    /**
     * A copy of the row as the app gets it back: held by the server, so synced (Status 1) with its
     * ServerRecordId, steps synced too; passwords left out.
     */
    private static Map<String, Object> served(Row row) {
        Map<String, Object> copy = new LinkedHashMap<>(row.fields);
        copy.remove("Password");
        if (copy.containsKey("ServerRecordId"))
            copy.put("ServerRecordId", row.id);
        if (copy.containsKey("Status"))
            copy.put("Status", 1);
        for (Map.Entry<String, Object> entry : copy.entrySet()) {
            if (entry.getValue() instanceof List) {
                List<Object> steps = new ArrayList<>();
                for (Object step : (List) entry.getValue()) {
                    if (step instanceof Map && ((Map) step).containsKey("Status")) {
                        Map<String, Object> stepCopy = new LinkedHashMap<>((Map<String, Object>) step);
                        stepCopy.put("Status", 1);
                        step = stepCopy;
                    }
                    steps.add(step);
                }
                entry.setValue(steps);
            }
        }
        return copy;
    }

    /**
     * True when every field of the packet that the row also has holds the same value; empty and
     * "0" (nothing chosen) match every row.
     */
    private static boolean matches(Map<String, Object> row, Map<String, Object> packet) {
        for (Map.Entry<String, Object> entry : packet.entrySet()) {
            String value = text(entry.getValue());
            if (!value.isEmpty() && !value.equals("0") && row.containsKey(entry.getKey()) && !value.equals(text(row.get(entry.getKey()))))
                return false;
        }
        return true;
    }

    private static Map<String, Object> page(List<Map<String, Object>> rows, Map<String, Object> request) {
        int pageNo = (int) Math.max(1, number(request.get("PageNo")));
        int pageSize = (int) number(request.get("PageSize"));
        List<Map<String, Object>> list = rows;
        if (pageSize > 0) {
            int from = Math.min(rows.size(), (pageNo - 1) * pageSize);
            list = rows.subList(from, Math.min(rows.size(), from + pageSize));
        }
        return answer(true, rows.isEmpty() ? "Empty" : "Success", null, new ArrayList<Object>(list), rows.size());
    }

    private static Map<String, Object> answer(boolean success, String message, Object packet, List<Object> packetList, int total) {
        Map<String, Object> apiPacket = new LinkedHashMap<>();
        apiPacket.put("Packet", packet);
        apiPacket.put("PacketList", packetList == null ? new ArrayList<Object>() : packetList);
        apiPacket.put("Total", total);
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("Success", success);
        answer.put("Message", message);
        answer.put("ApiPacket", apiPacket);
        return answer;
    }

    private static Map<String, Object> packet(Map<String, Object> request) {
        Object packet = request.get("Packet");
        return packet instanceof Map ? (Map<String, Object>) packet : new HashMap<String, Object>();
    }

    private static boolean same(Object a, Object b) {
        return text(a).equals(text(b));
    }

    /**
     * A JSON value as text; whole numbers without ".0", null as "".
     */
    private static String text(Object value) {
        if (value == null)
            return "";
        if (value instanceof Double && (Double) value == Math.floor((Double) value))
            return String.valueOf(((Double) value).longValue());
        return String.valueOf(value);
    }

    private static long number(Object value) {
        try {
            return text(value).isEmpty() ? 0 : (long) Double.parseDouble(text(value));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
