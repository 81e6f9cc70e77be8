/*
 * Applies server-ordered changes to local data. update() takes the oldest PushVerification at
 * Status 0, fetches and stores its DataVerification operations, marks the push handled, then
 * processes pending operations one at a time by OperationId. Type 1 fetches a record and writes it
 * into the table named by the operation, while other types delete the record and its child rows.
 * Each processed operation moves from status 0 to 1 or 2, so it is not picked again. Successful
 * ids are reported in one OperationStatus sync. The chain advances through callbacks that call
 * executeVerification again.
 */
package syvinex.supervisory.savethechildren.bangladesh.utils;

import android.text.TextUtils;

import base.library.droidTool.DroidTool;
import base.library.droidTool.api.ApiResponse;
import base.library.droidTool.database.Repository;
import base.library.droidTool.dtlib.ApiCall;
import base.library.droidTool.dtlib.Dynamic;

import java.util.ArrayList;
import java.util.List;

import syvinex.supervisory.savethechildren.bangladesh.R;
import syvinex.supervisory.savethechildren.bangladesh.models.push.PushVerification;
import syvinex.supervisory.savethechildren.bangladesh.models.verification.DataVerification;
import syvinex.supervisory.savethechildren.bangladesh.models.verification.HistoryRequest;
import syvinex.supervisory.savethechildren.bangladesh.models.verification.OperationIds;
import syvinex.supervisory.savethechildren.bangladesh.models.verification.VerificationDataFetch;

public class VerificationProcess {

    private DroidTool dt;
    /**
     * Operations applied successfully during the current run; cleared at the start of update() and
     * sent in sendAcknowledgement.
     */
    List<Integer> operationIdList = new ArrayList<>();
    /**
     * Both repositories are created in update(), so every other method depends on update() having
     * run first.
     */
    Repository<PushVerification> repoPush;
    Repository<DataVerification> repoVerification;

    public VerificationProcess(DroidTool dt) {
        this.dt = dt;
    }

    public void update() {
        if (dt.droidNet.hasConnection()) {
            operationIdList.clear();
            repoPush = new Repository<>(dt.c, new PushVerification());
            repoVerification = new Repository<>(dt.c, new DataVerification());
            // Only the oldest pending push is handled per call; further pushes wait for later
            // update() calls.
            PushVerification[] data = repoPush.get("Status = 0", " order by RecordId asc limit 1", PushVerification[].class);
            if (data.length > 0) {
                fetchVerification(data[0]);
            } else {
                // Without a pending push, operations left pending from earlier runs are still
                // processed and acknowledged.
                executeVerification();
            }
        } else {
            dt.droidNet.internetErrorDialog();
        }
    }

    private void fetchVerification(final PushVerification pushVerification) {
        // The server is asked for operations using the push's notifiedBy value.
        HistoryRequest historyReq = new HistoryRequest(pushVerification.getNotifiedBy());
        dt.api.fetch(dt.gStr(R.string.updating), dt.gStr(R.string.want_update), "DataVerification", historyReq, new ApiCall.onFetchCallListener() {
            @Override
            public void onHttpResponse(ApiResponse response) {
                if (response.isSuccess()) {
                    if (response.getApiPacket() != null) {
                        if (response.getApiPacket().getPacketList() != null) {
                            // An empty packet list still marks the push as handled and moves on to
                            // any pending operations.
                            if (response.getApiPacket().getPacketList().size() > 0) {
                                ArrayList<DataVerification> list = dt.mapper.JsonToModel((ArrayList) response.getApiPacket().getPacketList(), DataVerification.class);
                                repoVerification.add(list);
                            }
                            repoPush.updateIdStatus("RecordId", String.valueOf(pushVerification.getRecordId()), 1);
                            executeVerification();
                            return;
                        }
                        // A missing packet list or a failed call stops with an error and leaves
                        // the push at Status 0, so the next update() fetches it again.
                        stopOperation(2); //Error
                        return;
                    }
                    stopOperation(2);
                } else {
                    stopOperation(2);
                }
            }
        });
    }


    private void executeVerification() {
        // Picks the oldest operation still at OperationStatus 0. Each handler moves it to 1 or 2;
        // without that, this query would return the same row forever.
        DataVerification[] dataVerification = repoVerification.get("OperationStatus = 0", " order by OperationId asc limit 1", DataVerification[].class);
        // Both a null and an empty result end the chain with the acknowledgement.
        if (dataVerification != null) {
            if (dataVerification.length > 0) {
                if (dataVerification[0].getOperationType() == 1) { //1 = update
                    updateOperation(dataVerification[0]);
                } else { // otherwise delete
                    deleteOperation(dataVerification[0]);
                }
            } else {
                sendAcknowledgement();
            }
        } else {
            sendAcknowledgement();
        }
    }

    /**
     * Fetches the record by UUID and table name, then resolves the model class for that table
     * within the app's models package. An unresolved class, an empty or failed response, or a
     * thrown exception marks the operation 2.
     */
    private void updateOperation(final DataVerification dataVerification) {
        dt.api.fetch("", "", "FetchVerification", new VerificationDataFetch(dataVerification.getUUID(), dataVerification.getTableName()), new ApiCall.onFetchCallListener() {
            @Override
            public void onHttpResponse(ApiResponse response) {
                if (response.isSuccess()) {
                    if (response.getApiPacket() != null) {
                        if (response.getApiPacket().getPacketList() != null) {
                            if (response.getApiPacket().getPacketList().size() > 0) {
                                String classFullPath = dt.tools.getClassFullPath(dt.c.getPackageName() + ".models", dataVerification.getTableName());
                                if (!TextUtils.isEmpty(classFullPath)) {
                                    try {
                                        Dynamic.DynamicClass dynamicClass = dt.dynamic.getDynamicClass(classFullPath, null);
                                        // Makes two writes from the same packet: one through the
                                        // operation's primary key and RecordId, then an update of
                                        // the rows whose UUID matches.
                                        dt.dynamic.repository(dt.mapper.JsonToString(response.getApiPacket().getPacketList()), dynamicClass, dataVerification.getPrimaryKey(), "RecordId");
                                        dt.dynamic.repository(dt.mapper.JsonToString(response.getApiPacket().getPacketList()), dynamicClass, Dynamic.dbOperation.update, null, "UUID = ?", new String[]{dataVerification.getUUID()});
                                        repoVerification.updateStatus("OperationId", String.valueOf(dataVerification.getOperationId()), "OperationStatus", 1);
                                        // Only operations applied here or in deleteOperation are
                                        // reported to the server.
                                        operationIdList.add(dataVerification.getOperationId());
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        repoVerification.updateStatus("OperationId", String.valueOf(dataVerification.getOperationId()), "OperationStatus", 2);
                                    }
                                } else {
                                    repoVerification.updateStatus("OperationId", String.valueOf(dataVerification.getOperationId()), "OperationStatus", 2);
                                }
                            } else {
                                repoVerification.updateStatus("OperationId", String.valueOf(dataVerification.getOperationId()), "OperationStatus", 2);
                            }
                        } else {
                            repoVerification.updateStatus("OperationId", String.valueOf(dataVerification.getOperationId()), "OperationStatus", 2);
                        }
                    } else {
                        repoVerification.updateStatus("OperationId", String.valueOf(dataVerification.getOperationId()), "OperationStatus", 2);
                    }
                } else {
                    repoVerification.updateStatus("OperationId", String.valueOf(dataVerification.getOperationId()), "OperationStatus", 2);
                }
                // Runs after every outcome, so a failed operation does not stop the rest of the
                // chain.
                executeVerification();
            }
        });
    }

    /**
     * Runs synchronously, unlike updateOperation, and removes child rows before the parent record
     * matched by UUID.
     */
    private void deleteOperation(DataVerification dataVerification) {
        String classPath;
        classPath = dt.tools.getClassFullPath(dt.c.getPackageName() + ".models", dataVerification.getTableName());

        if (!TextUtils.isEmpty(classPath)) {
            try {
                if (!TextUtils.isEmpty(dataVerification.getChildTables())) {
                    // ChildTables is a comma-separated list: "a,b" deletes from child tables a and
                    // b in turn, while a single name skips the split.
                    if (dataVerification.getChildTables().contains(",")) {
                        String[] allChildTable = dataVerification.getChildTables().split(",");
                        for (String childTableName : allChildTable) {
                            delete(dataVerification, classPath, childTableName);
                        }
                    } else {
                        delete(dataVerification, classPath, dataVerification.getChildTables());
                    }
                }
                // The parent goes last because delete() looks up the parent's primary key by UUID,
                // which would find nothing once this row is gone.
                dt.tools.removeData(classPath, "UUID = " + sqlLiteral(dataVerification.getUUID()));
                repoVerification.updateStatus("OperationId", String.valueOf(dataVerification.getOperationId()), "OperationStatus", 1);
                operationIdList.add(dataVerification.getOperationId());
            } catch (Exception e) {
                e.printStackTrace();
                repoVerification.updateStatus("OperationId", String.valueOf(dataVerification.getOperationId()), "OperationStatus", 2);
            }
        } else {
            repoVerification.updateStatus("OperationId", String.valueOf(dataVerification.getOperationId()), "OperationStatus", 2);
        }
        executeVerification();
    }

    /**
     * Child rows are matched on a column named like the parent's primary key, using the value read
     * from the parent row with the operation's UUID.
     */
    private void delete(DataVerification dataVerification, String classPath, String childTableName) {
        String childClassPath = dt.tools.getClassFullPath(dt.c.getPackageName() + ".models", childTableName);
        String query = "select " + sqlIdentifier(dataVerification.getPrimaryKey()) + " from " + sqlIdentifier(dataVerification.getTableName()) + " where UUID = " + sqlLiteral(dataVerification.getUUID());
        String id = dt.tools.getPrimaryKeyValue(classPath, query);
        dt.tools.removeData(childClassPath, sqlIdentifier(dataVerification.getPrimaryKey()) + " = " + sqlLiteral(id));
    }

    /**
     * Wraps a value as a SQL string literal, doubling embedded single quotes, so a'b becomes
     * 'a''b'; null becomes 'null' through String.valueOf.
     */
    private static String sqlLiteral(String value) {
        return "'" + String.valueOf(value).replace("'", "''") + "'";
    }

    /**
     * Quotes a column or table name for SQL, doubling embedded double quotes, so RecordId becomes
     * "RecordId".
     */
    private static String sqlIdentifier(String name) {
        return "\"" + String.valueOf(name).replace("\"", "\"\"") + "\"";
    }

    private void sendAcknowledgement() {
        // With nothing applied there is nothing to report, so the run ends as a success.
        if (operationIdList.size() > 0) {
            OperationIds operationIds = new OperationIds();
            operationIds.setOperationId(operationIdList);
            dt.api.sync("", "", "OperationStatus", operationIds, new ApiCall.onSyncCallListener() {
                @Override
                public void onHttpResponse(ApiResponse response) {
                    if (response.isSuccess()) {
                        stopOperation(1);
                    } else {
                        // Unreported orders go back to pending, so the next run applies and
                        // reports them again.
                        for (Integer operationId : operationIdList) {
                            repoVerification.updateStatus("OperationId", String.valueOf(operationId), "OperationStatus", 0);
                        }
                        stopOperation(2);
                    }
                }
            });
        } else {
            stopOperation(1);
        }
    }

    /**
     * Dismisses any progress dialog held by dt.alert. It then shows update_finish for status 1 or
     * server_error for anything else, both through msgSuccess.
     */
    private void stopOperation(int status) {
        if (dt.alert.progress != null) {
            dt.alert.progress.dismiss();
        }
        if (status == 1) {
            dt.msgSuccess(dt.gStr(R.string.update_finish));
        } else {
            dt.msgSuccess(dt.gStr(R.string.server_error));
        }
    }
}
