/*
 * Sends locally stored checklist records that are not yet at Status 1 to a remote API, and sends
 * push notifications for their pending steps. The caller names one table, and syncRecord picks the
 * matching repositories. It fetches up to 50 parent rows, passes both repositories and the row
 * count to the API's response handler, then notifies every unsynced step's implementer and
 * follow-up person. Finally it attaches each parent's own steps and uploads the parent. The
 * DroidTool from the ApiMaster is kept in a field, so the two notification helpers only work
 * during or after a syncRecord call.
 */
package syvinex.supervisory.savethechildren.bangladesh.handlers;

import base.library.droidTool.DroidTool;
import base.library.droidTool.api.ApiMaster;
import base.library.droidTool.database.Repository;
import base.library.droidTool.model.crash.CrashInfo;

import java.util.Arrays;

import syvinex.supervisory.savethechildren.bangladesh.models.checklist.checklist_ad.MCheckListAD;
import syvinex.supervisory.savethechildren.bangladesh.models.checklist.checklist_ad.MCheckListADSteps;
import syvinex.supervisory.savethechildren.bangladesh.models.checklist.checklist_ad_2.MCheckListAD2;
import syvinex.supervisory.savethechildren.bangladesh.models.checklist.checklist_ad_2.MCheckListAD2Steps;
import syvinex.supervisory.savethechildren.bangladesh.models.checklist.checklist_be_1.MCheckListBE1;
import syvinex.supervisory.savethechildren.bangladesh.models.checklist.checklist_be_1.MCheckListBE1Steps;
import syvinex.supervisory.savethechildren.bangladesh.models.checklist.checklist_be_2.MCheckListBE2;
import syvinex.supervisory.savethechildren.bangladesh.models.checklist.checklist_be_2.MCheckListBE2Steps;
import syvinex.supervisory.savethechildren.bangladesh.models.checklist.checklist_be_3.MCheckListBE3;
import syvinex.supervisory.savethechildren.bangladesh.models.checklist.checklist_be_3.MCheckListBE3Steps;
import syvinex.supervisory.savethechildren.bangladesh.models.checklist.checklist_be_4.MCheckListBE4;
import syvinex.supervisory.savethechildren.bangladesh.models.checklist.checklist_be_4.MCheckListBE4Steps;
import syvinex.supervisory.savethechildren.bangladesh.models.checklist.checklist_be_5.MCheckListBE5;
import syvinex.supervisory.savethechildren.bangladesh.models.checklist.checklist_be_5.MCheckListBE5Steps;
import syvinex.supervisory.savethechildren.bangladesh.models.checklist.checklist_be_6.MCheckListBE6;
import syvinex.supervisory.savethechildren.bangladesh.models.checklist.checklist_be_6.MCheckListBE6Steps;
import syvinex.supervisory.savethechildren.bangladesh.models.checklist.checklist_cbhe.MCheckListCBHE;
import syvinex.supervisory.savethechildren.bangladesh.models.checklist.checklist_cbhe.MCheckListCBHESteps;
import syvinex.supervisory.savethechildren.bangladesh.models.checklist.checklist_cp_1.MCheckListCP1;
import syvinex.supervisory.savethechildren.bangladesh.models.checklist.checklist_cp_1.MCheckListCP1Steps;
import syvinex.supervisory.savethechildren.bangladesh.models.checklist.checklist_cp_2.MCheckListCP2;
import syvinex.supervisory.savethechildren.bangladesh.models.checklist.checklist_cp_2.MCheckListCP2Steps;
import syvinex.supervisory.savethechildren.bangladesh.models.checklist.checklist_cp_3.MCheckListCP3;
import syvinex.supervisory.savethechildren.bangladesh.models.checklist.checklist_cp_3.MCheckListCP3Steps;
import syvinex.supervisory.savethechildren.bangladesh.models.checklist.checklist_cp_4.MCheckListCP4;
import syvinex.supervisory.savethechildren.bangladesh.models.checklist.checklist_cp_4.MCheckListCP4Steps;
import syvinex.supervisory.savethechildren.bangladesh.models.checklist.checklist_eccd_1.MCheckListECCD1;
import syvinex.supervisory.savethechildren.bangladesh.models.checklist.checklist_eccd_1.MCheckListECCD1Steps;
import syvinex.supervisory.savethechildren.bangladesh.models.checklist.checklist_eccd_2.MCheckListECCD2;
import syvinex.supervisory.savethechildren.bangladesh.models.checklist.checklist_eccd_2.MCheckListECCD2Steps;
import syvinex.supervisory.savethechildren.bangladesh.models.checklist.checklist_eccd_3.MCheckListECCD3;
import syvinex.supervisory.savethechildren.bangladesh.models.checklist.checklist_eccd_3.MCheckListECCD3Steps;
import syvinex.supervisory.savethechildren.bangladesh.models.checklist.checklist_eccd_4.MCheckListECCD4;
import syvinex.supervisory.savethechildren.bangladesh.models.checklist.checklist_eccd_4.MCheckListECCD4Steps;
import syvinex.supervisory.savethechildren.bangladesh.models.checklist.checklist_mnchn_1.MCheckListMNCHN1;
import syvinex.supervisory.savethechildren.bangladesh.models.checklist.checklist_mnchn_1.MCheckListMNCHN1Steps;
import syvinex.supervisory.savethechildren.bangladesh.models.checklist.checklist_mnchn_2.MCheckListMNCHN2;
import syvinex.supervisory.savethechildren.bangladesh.models.checklist.checklist_mnchn_2.MCheckListMNCHN2Steps;
import syvinex.supervisory.savethechildren.bangladesh.models.checklist.checklist_mnchn_3.MCheckListMNCHN3;
import syvinex.supervisory.savethechildren.bangladesh.models.checklist.checklist_mnchn_3.MCheckListMNCHN3Steps;
import syvinex.supervisory.savethechildren.bangladesh.models.checklist.checklist_mnchn_4.MCheckListMNCHN4;
import syvinex.supervisory.savethechildren.bangladesh.models.checklist.checklist_mnchn_4.MCheckListMNCHN4Steps;
import syvinex.supervisory.savethechildren.bangladesh.models.checklist.checklist_mnchn_5.MCheckListMNCHN5;
import syvinex.supervisory.savethechildren.bangladesh.models.checklist.checklist_mnchn_5.MCheckListMNCHN5Steps;
import syvinex.supervisory.savethechildren.bangladesh.models.checklist.checklist_mnchn_6.MCheckListMNCHN6;
import syvinex.supervisory.savethechildren.bangladesh.models.checklist.checklist_mnchn_6.MCheckListMNCHN6Steps;
import syvinex.supervisory.savethechildren.bangladesh.models.checklist.checklist_rc_1.MCheckListRC1;
import syvinex.supervisory.savethechildren.bangladesh.models.checklist.checklist_rc_1.MCheckListRC1Steps;
import syvinex.supervisory.savethechildren.bangladesh.models.checklist.checklist_shn_1.MCheckListSHN1;
import syvinex.supervisory.savethechildren.bangladesh.models.checklist.checklist_shn_1.MCheckListSHN1Steps;
import syvinex.supervisory.savethechildren.bangladesh.models.checklist.checklist_shn_2.MCheckListSHN2;
import syvinex.supervisory.savethechildren.bangladesh.models.checklist.checklist_shn_2.MCheckListSHN2Steps;
import syvinex.supervisory.savethechildren.bangladesh.models.checklist.checklist_spon_1.MCheckListSponOps1;
import syvinex.supervisory.savethechildren.bangladesh.models.checklist.checklist_spon_1.MCheckListSponOps1Steps;
import syvinex.supervisory.savethechildren.bangladesh.models.checklist.checklist_spon_2.MCheckListSponOps2;
import syvinex.supervisory.savethechildren.bangladesh.models.checklist.checklist_spon_2.MCheckListSponOps2Steps;
import syvinex.supervisory.savethechildren.bangladesh.models.push.PushTask;

/**
 * Has no state of its own apart from the DroidTool reference, so one instance can be reused for
 * several tables in a row. Each syncRecord call replaces that reference with the one carried by
 * the ApiMaster it receives. The class is not designed for concurrent use: two threads calling
 * syncRecord with different ApiMaster objects would overwrite each other's dt while push and
 * pushOptional are reading it.
 */
public class SyncDataHandler{

    /**
     * Holds the DroidTool taken from the last ApiMaster passed to syncRecord. It stays null until
     * the first syncRecord call. push and pushOptional read it for messaging, preferences and the
     * clock, so calling them before syncRecord would throw a NullPointerException. Repository
     * construction also uses its context field c.
     */
    DroidTool dt;

    /**
     * Leaves dt null on purpose, because the DroidTool is only available once an ApiMaster is
     * supplied to syncRecord.
     */
    public SyncDataHandler() {
    }

    /**
     * Returns true when tableName matches one of the handled table names and false otherwise. For
     * the 24 checklist tables, one call sends up to 50 parent records, each with its own steps
     * attached, and sends two notifications for every unsynced step of that table. CrashInfo and
     * PushTask rows are uploaded alone, with no child repository and no notifications. The boolean
     * only reports whether the name was recognised, not whether any upload succeeded. With zero
     * matching rows it still returns true after reaching the API's response handler with a count
     * of 0.
     */
    public boolean syncRecord(ApiMaster api, String tableName) {
        // Must run before the switch, because every case builds repositories from dt.c and the
        // notification helpers read dt. Even an unknown table name updates dt before false is
        // returned. A null api throws a NullPointerException here.
        dt = api.dt;
        // Java compares the string with equals, so matching is case-sensitive: "mchecklistad"
        // falls to default and returns false. A null tableName throws a NullPointerException at
        // this switch instead of returning false. The same tableName string is later passed to
        // SyncApiCall, so the case label is also the name sent with each record.
        switch (tableName) {

            // Sets the pattern that all 24 checklist cases follow, each with its own model and
            // step classes. First it fetches up to 50 unsynced parents. Next it passes both
            // repositories and the parent count to the response handler. It then notifies people
            // for every unsynced step, and last it uploads each parent with its steps attached.
            // Changing the order or the clause strings here usually means changing all the other
            // checklist cases the same way.
            case "MCheckListAD":
                // Each Repository is created with the context and a blank model instance, which
                // tells the generic repository which table and type it serves. A new pair is built
                // on every call rather than cached.
                Repository<MCheckListAD> repoMCheckListAD = new Repository<>(dt.c, new MCheckListAD());
                // This child repository is used three times: the response handler gets it, all
                // unsynced steps are read from it for notifications, and each parent's own steps
                // are read from it.
                Repository<MCheckListADSteps> repoMCheckListADSteps = new Repository<>(dt.c, new MCheckListADSteps());
                // The filter asks for rows whose Status is not 1, and the ordering clause asks for
                // the newest RecordId first, capped at 50. With 73 unsynced rows, RecordIds 28 to
                // 100 say, this call covers the 50 rows from 100 down to 51, and the older 23 wait
                // for a later syncRecord call.
                MCheckListAD[] MCheckListADList = repoMCheckListAD.get("Status != 1","order by RecordId Desc Limit 50", MCheckListAD[].class);
                // Runs before any record is uploaded and receives both the parent and step
                // repositories along with the number of parents fetched. Whatever the handler does
                // with the responses, it is told up front how many SyncApiCall uploads follow, for
                // example 50 when the cap is reached or 0 when nothing is pending.
                api.SyncApiCallResponse(new Repository[]{repoMCheckListAD, repoMCheckListADSteps}, MCheckListADList.length);
                // This query has no limit and is not restricted to the parents fetched above.
                // Every step whose Status is not 1 is returned, newest RowId first, including
                // steps whose parent falls outside the batch of 50.
                MCheckListADSteps[] mCheckListADSteps = repoMCheckListADSteps.get("Status != 1"," order by RowId desc ", MCheckListADSteps[].class);
                // Sends notifications before any parent is uploaded. With 4 unsynced steps, the
                // loop makes 8 send calls, one from push and one from pushOptional per step.
                // Nothing here marks a step as notified, so a step still not at Status 1 on the
                // next syncRecord call is notified again.
                for (MCheckListADSteps mCheckListADStep : mCheckListADSteps) {
                    // Notifies the step's implementer. The step's UUID is the reference id, its
                    // issue is the task text, its deadline is the due date, and the step table
                    // name is given so a receiver can tell which table the reference belongs to.
                    push(mCheckListADStep.getUUID(), mCheckListADStep.getImplementer(), mCheckListADStep.getIssue(), mCheckListADStep.getDeadline(), "MCheckListADSteps");
                    // Sends the same notification content to the step's follow-up person instead
                    // of the implementer. The table name, UUID, issue and deadline are the same as
                    // in the call above.
                    pushOptional(mCheckListADStep.getUUID(), mCheckListADStep.getFollowupBy(), mCheckListADStep.getIssue(), mCheckListADStep.getDeadline(), "MCheckListADSteps");
                }
                // Indexes the same array whose length was passed to SyncApiCallResponse, so the
                // number of uploads equals the count the handler was given.
                for (int i = 0; i < MCheckListADList.length; i++) {
                    // api.getId builds the filter string from the RecordId column and this
                    // parent's id, and the ordering clause is empty. Unlike the notification
                    // query, this one does not filter on Status, so already-synced steps of the
                    // parent are attached too. Arrays.asList wraps the returned array in a
                    // fixed-size list backed by it, so adding or removing steps on the attached
                    // list would throw UnsupportedOperationException.
                    MCheckListADList[i].setMCheckListADSteps(Arrays.asList(repoMCheckListADSteps.get(api.getId("RecordId", MCheckListADList[i].getRecordId()), "", MCheckListADSteps[].class)));
                    // Uploads the parent after its steps are attached, so the payload includes its
                    // step list. The upload is done one record at a time with tableName as the
                    // identifier. With 3 fetched parents this runs 3 times, in descending RecordId
                    // order.
                    api.SyncApiCall(tableName, MCheckListADList[i]);
                }
                // Leaving the switch here reaches the final return true whether or not any rows
                // were found.
                break;


            // Follows the same steps as the MCheckListAD case with the AD2 model and step classes.
            // Steps are notified under the table name MCheckListAD2Steps and attached through
            // setMCheckListAD2Steps. With 12 unsynced parents and 5 unsynced steps, the response
            // handler is told 12, 10 notifications are sent, and 12 uploads follow.
            case "MCheckListAD2":
                Repository<MCheckListAD2> repoMCheckListAD2 = new Repository<>(dt.c, new MCheckListAD2());
                Repository<MCheckListAD2Steps> repoMCheckListAD2Steps = new Repository<>(dt.c, new MCheckListAD2Steps());
                MCheckListAD2[] MCheckListAD2List = repoMCheckListAD2.get("Status != 1","order by RecordId Desc Limit 50", MCheckListAD2[].class);
                api.SyncApiCallResponse(new Repository[]{repoMCheckListAD2, repoMCheckListAD2Steps}, MCheckListAD2List.length);
                // Because this query ignores which parents were fetched, steps belonging to AD2
                // parents beyond the first 50 still trigger notifications on this run.
                MCheckListAD2Steps[] MCheckListAD2Steps= repoMCheckListAD2Steps.get("Status != 1"," order by RowId desc ", MCheckListAD2Steps[].class);
                for (MCheckListAD2Steps mCheckListAD2Step : MCheckListAD2Steps) {
                    push(mCheckListAD2Step.getUUID(), mCheckListAD2Step.getImplementer(), mCheckListAD2Step.getIssue(), mCheckListAD2Step.getDeadline(), "MCheckListAD2Steps");
                    pushOptional(mCheckListAD2Step.getUUID(), mCheckListAD2Step.getFollowupBy(), mCheckListAD2Step.getIssue(), mCheckListAD2Step.getDeadline(), "MCheckListAD2Steps");
                }
                for (int i = 0; i < MCheckListAD2List.length; i++) {
                    // Attaches all steps stored under this parent's RecordId, whatever their
                    // Status, before the parent is uploaded.
                    MCheckListAD2List[i].setMCheckListAD2Steps(Arrays.asList(repoMCheckListAD2Steps.get(api.getId("RecordId", MCheckListAD2List[i].getRecordId()), "", MCheckListAD2Steps[].class)));
                    api.SyncApiCall(tableName, MCheckListAD2List[i]);

                }
                break;


            // Handles MCheckListBE1 the same way as MCheckListAD. The parent query is capped at 50
            // newest unsynced rows, and the step query is unbounded. Notifications go out before
            // uploads, and each upload carries the parent's steps read by RecordId.
            case "MCheckListBE1":
                Repository<MCheckListBE1> repoMCheckListBE1 = new Repository<>(dt.c, new MCheckListBE1());
                Repository<MCheckListBE1Steps> repoMCheckListBE1Steps = new Repository<>(dt.c, new MCheckListBE1Steps());
                MCheckListBE1[] MCheckListBE1List = repoMCheckListBE1.get("Status != 1","order by RecordId Desc Limit 50", MCheckListBE1[].class);
                api.SyncApiCallResponse(new Repository[]{repoMCheckListBE1, repoMCheckListBE1Steps}, MCheckListBE1List.length);
                // Any step not at Status 1 is notified, even when its parent is already synced or
                // is outside the batch of 50.
                MCheckListBE1Steps[] MCheckListBE1Steps= repoMCheckListBE1Steps.get("Status != 1"," order by RowId desc ", MCheckListBE1Steps[].class);
                for (MCheckListBE1Steps mCheckListBE1Step : MCheckListBE1Steps) {
                    push(mCheckListBE1Step.getUUID(), mCheckListBE1Step.getImplementer(), mCheckListBE1Step.getIssue(), mCheckListBE1Step.getDeadline(), "MCheckListBE1Steps");
                    pushOptional(mCheckListBE1Step.getUUID(), mCheckListBE1Step.getFollowupBy(), mCheckListBE1Step.getIssue(), mCheckListBE1Step.getDeadline(), "MCheckListBE1Steps");
                }
                for (int i = 0; i < MCheckListBE1List.length; i++) {
                    // The step list is read per parent, so 50 parents mean 50 extra repository
                    // reads on top of the two batch queries.
                    MCheckListBE1List[i].setMCheckListBE1Steps(Arrays.asList(repoMCheckListBE1Steps.get(api.getId("RecordId", MCheckListBE1List[i].getRecordId()), "", MCheckListBE1Steps[].class)));
                    api.SyncApiCall(tableName, MCheckListBE1List[i]);

                }
                break;


            // Same flow for MCheckListBE2. If no BE2 parent is unsynced, the handler receives 0
            // and no upload happens, but unsynced BE2 steps are still notified because the step
            // query does not depend on the parent batch.
            case "MCheckListBE2":
                Repository<MCheckListBE2> repoMCheckListBE2 = new Repository<>(dt.c, new MCheckListBE2());
                Repository<MCheckListBE2Steps> repoMCheckListBE2Steps = new Repository<>(dt.c, new MCheckListBE2Steps());
                MCheckListBE2[] MCheckListBE2List = repoMCheckListBE2.get("Status != 1","order by RecordId Desc Limit 50", MCheckListBE2[].class);
                api.SyncApiCallResponse(new Repository[]{repoMCheckListBE2, repoMCheckListBE2Steps}, MCheckListBE2List.length);
                // The step query orders by RowId rather than RecordId, so notifications go out
                // newest step row first.
                MCheckListBE2Steps[] MCheckListBE2Steps= repoMCheckListBE2Steps.get("Status != 1"," order by RowId desc ", MCheckListBE2Steps[].class);
                for (MCheckListBE2Steps mCheckListBE2Step : MCheckListBE2Steps) {
                    push(mCheckListBE2Step.getUUID(), mCheckListBE2Step.getImplementer(), mCheckListBE2Step.getIssue(), mCheckListBE2Step.getDeadline(), "MCheckListBE2Steps");
                    pushOptional(mCheckListBE2Step.getUUID(), mCheckListBE2Step.getFollowupBy(), mCheckListBE2Step.getIssue(), mCheckListBE2Step.getDeadline(), "MCheckListBE2Steps");
                }
                for (int i = 0; i < MCheckListBE2List.length; i++) {
                    // The RecordId link is the only thing tying steps to this parent, and the same
                    // column name is used for every checklist type.
                    MCheckListBE2List[i].setMCheckListBE2Steps(Arrays.asList(repoMCheckListBE2Steps.get(api.getId("RecordId", MCheckListBE2List[i].getRecordId()), "", MCheckListBE2Steps[].class)));
                    api.SyncApiCall(tableName, MCheckListBE2List[i]);

                }
                break;

            // Same flow for MCheckListBE3. Only the local repository names differ, and the table
            // name passed to push and pushOptional is MCheckListBE3Steps.
            case "MCheckListBE3":
                Repository<MCheckListBE3> repoMCheckListBE3 = new Repository<>(dt.c, new MCheckListBE3());
                Repository<MCheckListBE3Steps> repoCheckListBE3Steps = new Repository<>(dt.c, new MCheckListBE3Steps());
                MCheckListBE3[] MCheckListBE3List = repoMCheckListBE3.get("Status != 1","order by RecordId Desc Limit 50", MCheckListBE3[].class);
                api.SyncApiCallResponse(new Repository[]{repoMCheckListBE3, repoCheckListBE3Steps}, MCheckListBE3List.length);
                // Returns every unsynced BE3 step in the table. Five such steps produce ten
                // notifications on this call.
                MCheckListBE3Steps[] MCheckListBE3Steps= repoCheckListBE3Steps.get("Status != 1"," order by RowId desc ", MCheckListBE3Steps[].class);
                for (MCheckListBE3Steps mCheckListBE3Step : MCheckListBE3Steps) {
                    push(mCheckListBE3Step.getUUID(), mCheckListBE3Step.getImplementer(), mCheckListBE3Step.getIssue(), mCheckListBE3Step.getDeadline(), "MCheckListBE3Steps");
                    pushOptional(mCheckListBE3Step.getUUID(), mCheckListBE3Step.getFollowupBy(), mCheckListBE3Step.getIssue(), mCheckListBE3Step.getDeadline(), "MCheckListBE3Steps");
                }
                for (int i = 0; i < MCheckListBE3List.length; i++) {
                    // Attaches the steps through setMCheckListBE3Steps before uploading this BE3
                    // record.
                    MCheckListBE3List[i].setMCheckListBE3Steps(Arrays.asList(repoCheckListBE3Steps.get(api.getId("RecordId", MCheckListBE3List[i].getRecordId()), "", MCheckListBE3Steps[].class)));
                    api.SyncApiCall(tableName, MCheckListBE3List[i]);

                }
                break;

            // Same flow for MCheckListBE4. The parent count is handed to the response handler
            // before the steps are notified, so notifications sent through dt.messaging do not
            // change that count.
            case "MCheckListBE4":
                Repository<MCheckListBE4> repoMCheckListBE4 = new Repository<>(dt.c, new MCheckListBE4());
                Repository<MCheckListBE4Steps> repoCheckListBE4Steps = new Repository<>(dt.c, new MCheckListBE4Steps());
                MCheckListBE4[] MCheckListBE4List = repoMCheckListBE4.get("Status != 1","order by RecordId Desc Limit 50", MCheckListBE4[].class);
                api.SyncApiCallResponse(new Repository[]{repoMCheckListBE4, repoCheckListBE4Steps}, MCheckListBE4List.length);
                // The step query takes no limit, so the number of notifications grows with the
                // count of unsynced steps, at two per step.
                MCheckListBE4Steps[] MCheckListBE4Steps= repoCheckListBE4Steps.get("Status != 1"," order by RowId desc ", MCheckListBE4Steps[].class);
                for (MCheckListBE4Steps mCheckListBE4Step : MCheckListBE4Steps) {
                    push(mCheckListBE4Step.getUUID(), mCheckListBE4Step.getImplementer(), mCheckListBE4Step.getIssue(), mCheckListBE4Step.getDeadline(), "MCheckListBE4Steps");
                    pushOptional(mCheckListBE4Step.getUUID(), mCheckListBE4Step.getFollowupBy(), mCheckListBE4Step.getIssue(), mCheckListBE4Step.getDeadline(), "MCheckListBE4Steps");
                }
                for (int i = 0; i < MCheckListBE4List.length; i++) {
                    // Step lookup for one BE4 parent. If none exist, an empty list is attached and
                    // the parent is still uploaded.
                    MCheckListBE4List[i].setMCheckListBE4Steps(Arrays.asList(repoCheckListBE4Steps.get(api.getId("RecordId", MCheckListBE4List[i].getRecordId()), "", MCheckListBE4Steps[].class)));
                    api.SyncApiCall(tableName, MCheckListBE4List[i]);

                }
                break;

            // Same flow for MCheckListBE5. With 50 parents returned because of the cap, exactly 50
            // SyncApiCall uploads follow the handler call.
            case "MCheckListBE5":
                Repository<MCheckListBE5> repoMCheckListBE5 = new Repository<>(dt.c, new MCheckListBE5());
                Repository<MCheckListBE5Steps> repoCheckListBE5Steps = new Repository<>(dt.c, new MCheckListBE5Steps());
                MCheckListBE5[] MCheckListBE5List = repoMCheckListBE5.get("Status != 1","order by RecordId Desc Limit 50", MCheckListBE5[].class);
                api.SyncApiCallResponse(new Repository[]{repoMCheckListBE5, repoCheckListBE5Steps}, MCheckListBE5List.length);
                // Step rows for every BE5 parent are read here, not only for the fetched batch.
                MCheckListBE5Steps[] MCheckListBE5Steps= repoCheckListBE5Steps.get("Status != 1"," order by RowId desc ", MCheckListBE5Steps[].class);
                for (MCheckListBE5Steps mCheckListBE5Step : MCheckListBE5Steps) {
                    push(mCheckListBE5Step.getUUID(), mCheckListBE5Step.getImplementer(), mCheckListBE5Step.getIssue(), mCheckListBE5Step.getDeadline(), "MCheckListBE5Steps");
                    pushOptional(mCheckListBE5Step.getUUID(), mCheckListBE5Step.getFollowupBy(), mCheckListBE5Step.getIssue(), mCheckListBE5Step.getDeadline(), "MCheckListBE5Steps");
                }
                for (int i = 0; i < MCheckListBE5List.length; i++) {
                    // The list is backed by the array the repository returns, so it stays fixed in
                    // size once attached.
                    MCheckListBE5List[i].setMCheckListBE5Steps(Arrays.asList(repoCheckListBE5Steps.get(api.getId("RecordId", MCheckListBE5List[i].getRecordId()), "", MCheckListBE5Steps[].class)));
                    api.SyncApiCall(tableName, MCheckListBE5List[i]);

                }
                break;

            // Same flow for MCheckListBE6. Both repositories go to the response handler together,
            // parent first and steps second, as in every checklist case.
            case "MCheckListBE6":
                Repository<MCheckListBE6> repoMCheckListBE6 = new Repository<>(dt.c, new MCheckListBE6());
                Repository<MCheckListBE6Steps> repoCheckListBE6Steps = new Repository<>(dt.c, new MCheckListBE6Steps());
                MCheckListBE6[] MCheckListBE6List = repoMCheckListBE6.get("Status != 1","order by RecordId Desc Limit 50", MCheckListBE6[].class);
                api.SyncApiCallResponse(new Repository[]{repoMCheckListBE6, repoCheckListBE6Steps}, MCheckListBE6List.length);
                // Unsynced BE6 steps are notified in descending RowId order before any parent is
                // uploaded.
                MCheckListBE6Steps[] MCheckListBE6Steps= repoCheckListBE6Steps.get("Status != 1"," order by RowId desc ", MCheckListBE6Steps[].class);
                for (MCheckListBE6Steps mCheckListBE6Step : MCheckListBE6Steps) {
                    push(mCheckListBE6Step.getUUID(), mCheckListBE6Step.getImplementer(), mCheckListBE6Step.getIssue(), mCheckListBE6Step.getDeadline(), "MCheckListBE6Steps");
                    pushOptional(mCheckListBE6Step.getUUID(), mCheckListBE6Step.getFollowupBy(), mCheckListBE6Step.getIssue(), mCheckListBE6Step.getDeadline(), "MCheckListBE6Steps");
                }
                for (int i = 0; i < MCheckListBE6List.length; i++) {
                    // The step lookup ignores Status, so the upload carries the parent's full step
                    // history.
                    MCheckListBE6List[i].setMCheckListBE6Steps(Arrays.asList(repoCheckListBE6Steps.get(api.getId("RecordId", MCheckListBE6List[i].getRecordId()), "", MCheckListBE6Steps[].class)));
                    api.SyncApiCall(tableName, MCheckListBE6List[i]);

                }
                break;


            // Same flow for MCheckListCBHE. The local array is named with an Array suffix instead
            // of List, but it is used the same way.
            case "MCheckListCBHE":
                Repository<MCheckListCBHE> repoMCheckListCBHE = new Repository<>(dt.c, new MCheckListCBHE());
                Repository<MCheckListCBHESteps> repoCheckListCBHESteps = new Repository<>(dt.c, new MCheckListCBHESteps());
                MCheckListCBHE[] MCheckListCBHEArray = repoMCheckListCBHE.get("Status != 1","order by RecordId Desc Limit 50", MCheckListCBHE[].class);
                api.SyncApiCallResponse(new Repository[]{repoMCheckListCBHE, repoCheckListCBHESteps}, MCheckListCBHEArray.length);
                // Every CBHE step whose Status is not 1 yields two notifications tagged
                // MCheckListCBHESteps.
                MCheckListCBHESteps[] MCheckListCBHESteps= repoCheckListCBHESteps.get("Status != 1"," order by RowId desc ", MCheckListCBHESteps[].class);
                for (MCheckListCBHESteps mCheckListCBHEstep : MCheckListCBHESteps) {
                    push(mCheckListCBHEstep.getUUID(), mCheckListCBHEstep.getImplementer(), mCheckListCBHEstep.getIssue(), mCheckListCBHEstep.getDeadline(), "MCheckListCBHESteps");
                    pushOptional(mCheckListCBHEstep.getUUID(), mCheckListCBHEstep.getFollowupBy(), mCheckListCBHEstep.getIssue(), mCheckListCBHEstep.getDeadline(), "MCheckListCBHESteps");
                }
                for (int i = 0; i < MCheckListCBHEArray.length; i++) {
                    // Each parent's steps are fetched by its RecordId and attached before the
                    // upload call.
                    MCheckListCBHEArray[i].setMCheckListCBHESteps(Arrays.asList(repoCheckListCBHESteps.get(api.getId("RecordId", MCheckListCBHEArray[i].getRecordId()), "", MCheckListCBHESteps[].class)));
                    api.SyncApiCall(tableName, MCheckListCBHEArray[i]);

                }
                break;


            // Same flow for MCheckListCP1. For 7 unsynced parents and 0 unsynced steps, the
            // handler is told 7, no notification is sent, and 7 uploads follow.
            case "MCheckListCP1":
                Repository<MCheckListCP1> repoMCheckListCP1 = new Repository<>(dt.c, new MCheckListCP1());
                Repository<MCheckListCP1Steps> repoCheckListCP1Steps = new Repository<>(dt.c, new MCheckListCP1Steps());
                MCheckListCP1[] MCheckListCP1Array = repoMCheckListCP1.get("Status != 1","order by RecordId Desc Limit 50", MCheckListCP1[].class);
                api.SyncApiCallResponse(new Repository[]{repoMCheckListCP1, repoCheckListCP1Steps}, MCheckListCP1Array.length);
                // This is the only source of CP1 notifications. An empty result skips the loop
                // below.
                MCheckListCP1Steps[] MCheckListCP1Steps= repoCheckListCP1Steps.get("Status != 1"," order by RowId desc ", MCheckListCP1Steps[].class);
                for (MCheckListCP1Steps mCheckListCP1Step : MCheckListCP1Steps) {
                    push(mCheckListCP1Step.getUUID(), mCheckListCP1Step.getImplementer(), mCheckListCP1Step.getIssue(), mCheckListCP1Step.getDeadline(), "MCheckListCP1Steps");
                    pushOptional(mCheckListCP1Step.getUUID(), mCheckListCP1Step.getFollowupBy(), mCheckListCP1Step.getIssue(), mCheckListCP1Step.getDeadline(), "MCheckListCP1Steps");
                }
                for (int i = 0; i < MCheckListCP1Array.length; i++) {
                    // Attaches the parent's steps via setMCheckListCP1Steps so that SyncApiCall
                    // sends them inside the parent object.
                    MCheckListCP1Array[i].setMCheckListCP1Steps(Arrays.asList(repoCheckListCP1Steps.get(api.getId("RecordId", MCheckListCP1Array[i].getRecordId()), "", MCheckListCP1Steps[].class)));
                    api.SyncApiCall(tableName, MCheckListCP1Array[i]);

                }
                break;


            // Same flow for MCheckListCP2. It uses the cap of 50, the unbounded step query,
            // notify-then-upload ordering, and the CP2-specific table name in notifications.
            case "MCheckListCP2":
                Repository<MCheckListCP2> repoMCheckListCP2 = new Repository<>(dt.c, new MCheckListCP2());
                Repository<MCheckListCP2Steps> repoCheckListCP2Steps = new Repository<>(dt.c, new MCheckListCP2Steps());
                MCheckListCP2[] MCheckListCP2Array = repoMCheckListCP2.get("Status != 1","order by RecordId Desc Limit 50", MCheckListCP2[].class);
                api.SyncApiCallResponse(new Repository[]{repoMCheckListCP2, repoCheckListCP2Steps}, MCheckListCP2Array.length);
                // Steps are notified whatever their parent's state, as long as the step itself is
                // not at Status 1.
                MCheckListCP2Steps[] MCheckListCP2Steps= repoCheckListCP2Steps.get("Status != 1"," order by RowId desc ", MCheckListCP2Steps[].class);
                for (MCheckListCP2Steps mCheckListCP2Step : MCheckListCP2Steps) {
                    push(mCheckListCP2Step.getUUID(), mCheckListCP2Step.getImplementer(), mCheckListCP2Step.getIssue(), mCheckListCP2Step.getDeadline(), "MCheckListCP2Steps");
                    pushOptional(mCheckListCP2Step.getUUID(), mCheckListCP2Step.getFollowupBy(), mCheckListCP2Step.getIssue(), mCheckListCP2Step.getDeadline(), "MCheckListCP2Steps");
                }
                for (int i = 0; i < MCheckListCP2Array.length; i++) {
                    // Each CP2 parent triggers one repository read for its steps and one upload.
                    MCheckListCP2Array[i].setMCheckListCP2Steps(Arrays.asList(repoCheckListCP2Steps.get(api.getId("RecordId", MCheckListCP2Array[i].getRecordId()), "", MCheckListCP2Steps[].class)));
                    api.SyncApiCall(tableName, MCheckListCP2Array[i]);

                }
                break;


            // Same flow for MCheckListCP3. Records beyond the first 50 newest unsynced ones stay
            // for later calls, because nothing else in this method fetches them.
            case "MCheckListCP3":
                Repository<MCheckListCP3> repoMCheckListCP3 = new Repository<>(dt.c, new MCheckListCP3());
                Repository<MCheckListCP3Steps> repoCheckListCP3Steps = new Repository<>(dt.c, new MCheckListCP3Steps());
                MCheckListCP3[] MCheckListCP3Array = repoMCheckListCP3.get("Status != 1","order by RecordId Desc Limit 50", MCheckListCP3[].class);
                api.SyncApiCallResponse(new Repository[]{repoMCheckListCP3, repoCheckListCP3Steps}, MCheckListCP3Array.length);
                // The step rows are returned newest RowId first and notified in that order.
                MCheckListCP3Steps[] MCheckListCP3Steps= repoCheckListCP3Steps.get("Status != 1"," order by RowId desc ", MCheckListCP3Steps[].class);
                for (MCheckListCP3Steps mCheckListCP3Step : MCheckListCP3Steps) {
                    push(mCheckListCP3Step.getUUID(), mCheckListCP3Step.getImplementer(), mCheckListCP3Step.getIssue(), mCheckListCP3Step.getDeadline(), "MCheckListCP3Steps");
                    pushOptional(mCheckListCP3Step.getUUID(), mCheckListCP3Step.getFollowupBy(), mCheckListCP3Step.getIssue(), mCheckListCP3Step.getDeadline(), "MCheckListCP3Steps");
                }
                for (int i = 0; i < MCheckListCP3Array.length; i++) {
                    // Steps are joined on RecordId and attached as a fixed-size list.
                    MCheckListCP3Array[i].setMCheckListCP3Steps(Arrays.asList(repoCheckListCP3Steps.get(api.getId("RecordId", MCheckListCP3Array[i].getRecordId()), "", MCheckListCP3Steps[].class)));
                    api.SyncApiCall(tableName, MCheckListCP3Array[i]);

                }
                break;


            // Same flow for MCheckListCP4. The response handler is handed both repositories and
            // the CP4 parent count before the first upload.
            case "MCheckListCP4":
                Repository<MCheckListCP4> repoMCheckListCP4 = new Repository<>(dt.c, new MCheckListCP4());
                Repository<MCheckListCP4Steps> repoCheckListCP4Steps = new Repository<>(dt.c, new MCheckListCP4Steps());
                MCheckListCP4[] MCheckListCP4Array = repoMCheckListCP4.get("Status != 1","order by RecordId Desc Limit 50", MCheckListCP4[].class);
                api.SyncApiCallResponse(new Repository[]{repoMCheckListCP4, repoCheckListCP4Steps}, MCheckListCP4Array.length);
                // All unsynced CP4 steps are read at once. Ten steps here mean twenty send calls.
                MCheckListCP4Steps[] MCheckListCP4Steps= repoCheckListCP4Steps.get("Status != 1"," order by RowId desc ", MCheckListCP4Steps[].class);
                for (MCheckListCP4Steps mCheckListCP4Step : MCheckListCP4Steps) {
                    push(mCheckListCP4Step.getUUID(), mCheckListCP4Step.getImplementer(), mCheckListCP4Step.getIssue(), mCheckListCP4Step.getDeadline(), "MCheckListCP4Steps");
                    pushOptional(mCheckListCP4Step.getUUID(), mCheckListCP4Step.getFollowupBy(), mCheckListCP4Step.getIssue(), mCheckListCP4Step.getDeadline(), "MCheckListCP4Steps");
                }
                for (int i = 0; i < MCheckListCP4Array.length; i++) {
                    // The upload for this parent includes every CP4 step stored under its
                    // RecordId.
                    MCheckListCP4Array[i].setMCheckListCP4Steps(Arrays.asList(repoCheckListCP4Steps.get(api.getId("RecordId", MCheckListCP4Array[i].getRecordId()), "", MCheckListCP4Steps[].class)));
                    api.SyncApiCall(tableName, MCheckListCP4Array[i]);

                }
                break;


            // Same flow for MCheckListECCD1, with ECCD1 model and step classes and the table name
            // MCheckListECCD1Steps in notifications.
            case "MCheckListECCD1":
                Repository<MCheckListECCD1> repoMCheckListECCD1 = new Repository<>(dt.c, new MCheckListECCD1());
                Repository<MCheckListECCD1Steps> repoCheckListECCD1Steps = new Repository<>(dt.c, new MCheckListECCD1Steps());
                MCheckListECCD1[] MCheckListECCD1Array = repoMCheckListECCD1.get("Status != 1","order by RecordId Desc Limit 50", MCheckListECCD1[].class);
                api.SyncApiCallResponse(new Repository[]{repoMCheckListECCD1, repoCheckListECCD1Steps}, MCheckListECCD1Array.length);
                // This step query is independent of the parent batch fetched above.
                MCheckListECCD1Steps[] MCheckListECCD1Steps= repoCheckListECCD1Steps.get("Status != 1"," order by RowId desc ", MCheckListECCD1Steps[].class);
                for (MCheckListECCD1Steps mCheckListECCD1Step : MCheckListECCD1Steps) {
                    push(mCheckListECCD1Step.getUUID(), mCheckListECCD1Step.getImplementer(), mCheckListECCD1Step.getIssue(), mCheckListECCD1Step.getDeadline(), "MCheckListECCD1Steps");
                    pushOptional(mCheckListECCD1Step.getUUID(), mCheckListECCD1Step.getFollowupBy(), mCheckListECCD1Step.getIssue(), mCheckListECCD1Step.getDeadline(), "MCheckListECCD1Steps");
                }
                for (int i = 0; i < MCheckListECCD1Array.length; i++) {
                    // Per-parent step lookup by RecordId with an empty ordering clause, then
                    // attach and upload.
                    MCheckListECCD1Array[i].setMCheckListECCD1Steps(Arrays.asList(repoCheckListECCD1Steps.get(api.getId("RecordId", MCheckListECCD1Array[i].getRecordId()), "", MCheckListECCD1Steps[].class)));
                    api.SyncApiCall(tableName, MCheckListECCD1Array[i]);

                }
                break;


            // Same flow for MCheckListECCD2. If 120 parents are unsynced, three calls of
            // syncRecord with this name are needed to cover them in batches of 50, 50 and 20,
            // assuming each batch reaches Status 1 in between.
            case "MCheckListECCD2":
                Repository<MCheckListECCD2> repoMCheckListECCD2 = new Repository<>(dt.c, new MCheckListECCD2());
                Repository<MCheckListECCD2Steps> repoCheckListECCD2Steps = new Repository<>(dt.c, new MCheckListECCD2Steps());
                MCheckListECCD2[] MCheckListECCD2Array = repoMCheckListECCD2.get("Status != 1","order by RecordId Desc Limit 50", MCheckListECCD2[].class);
                api.SyncApiCallResponse(new Repository[]{repoMCheckListECCD2, repoCheckListECCD2Steps}, MCheckListECCD2Array.length);
                // Every unsynced ECCD2 step is notified on each call until its Status becomes 1.
                MCheckListECCD2Steps[] MCheckListECCD2Steps= repoCheckListECCD2Steps.get("Status != 1"," order by RowId desc ", MCheckListECCD2Steps[].class);
                for (MCheckListECCD2Steps mCheckListECCD2Step : MCheckListECCD2Steps) {
                    push(mCheckListECCD2Step.getUUID(), mCheckListECCD2Step.getImplementer(), mCheckListECCD2Step.getIssue(), mCheckListECCD2Step.getDeadline(), "MCheckListECCD2Steps");
                    pushOptional(mCheckListECCD2Step.getUUID(), mCheckListECCD2Step.getFollowupBy(), mCheckListECCD2Step.getIssue(), mCheckListECCD2Step.getDeadline(), "MCheckListECCD2Steps");
                }
                for (int i = 0; i < MCheckListECCD2Array.length; i++) {
                    // Attaches the parent's steps before the upload, so the step list travels with
                    // the parent.
                    MCheckListECCD2Array[i].setMCheckListECCD2Steps(Arrays.asList(repoCheckListECCD2Steps.get(api.getId("RecordId", MCheckListECCD2Array[i].getRecordId()), "", MCheckListECCD2Steps[].class)));
                    api.SyncApiCall(tableName, MCheckListECCD2Array[i]);

                }
                break;


            // Same flow for MCheckListECCD3. The tableName string sent with each record is exactly
            // "MCheckListECCD3".
            case "MCheckListECCD3":
                Repository<MCheckListECCD3> repoMCheckListECCD3 = new Repository<>(dt.c, new MCheckListECCD3());
                Repository<MCheckListECCD3Steps> repoCheckListECCD3Steps = new Repository<>(dt.c, new MCheckListECCD3Steps());
                MCheckListECCD3[] MCheckListECCD3Array = repoMCheckListECCD3.get("Status != 1","order by RecordId Desc Limit 50", MCheckListECCD3[].class);
                api.SyncApiCallResponse(new Repository[]{repoMCheckListECCD3, repoCheckListECCD3Steps}, MCheckListECCD3Array.length);
                // Unbounded read of unsynced ECCD3 steps, ordered by descending RowId.
                MCheckListECCD3Steps[] MCheckListECCD3Steps= repoCheckListECCD3Steps.get("Status != 1"," order by RowId desc ", MCheckListECCD3Steps[].class);
                for (MCheckListECCD3Steps mCheckListECCD3Step : MCheckListECCD3Steps) {
                    push(mCheckListECCD3Step.getUUID(), mCheckListECCD3Step.getImplementer(), mCheckListECCD3Step.getIssue(), mCheckListECCD3Step.getDeadline(), "MCheckListECCD3Steps");
                    pushOptional(mCheckListECCD3Step.getUUID(), mCheckListECCD3Step.getFollowupBy(), mCheckListECCD3Step.getIssue(), mCheckListECCD3Step.getDeadline(), "MCheckListECCD3Steps");
                }
                for (int i = 0; i < MCheckListECCD3Array.length; i++) {
                    // Step list for one ECCD3 parent, wrapped by Arrays.asList and set on the
                    // record.
                    MCheckListECCD3Array[i].setMCheckListECCD3Steps(Arrays.asList(repoCheckListECCD3Steps.get(api.getId("RecordId", MCheckListECCD3Array[i].getRecordId()), "", MCheckListECCD3Steps[].class)));
                    api.SyncApiCall(tableName, MCheckListECCD3Array[i]);

                }
                break;


            // Same flow for MCheckListECCD4, with parent and step repositories built fresh from
            // dt.c on this call.
            case "MCheckListECCD4":
                Repository<MCheckListECCD4> repoMCheckListECCD4 = new Repository<>(dt.c, new MCheckListECCD4());
                Repository<MCheckListECCD4Steps> repoCheckListECCD4Steps = new Repository<>(dt.c, new MCheckListECCD4Steps());
                MCheckListECCD4[] MCheckListECCD4Array = repoMCheckListECCD4.get("Status != 1","order by RecordId Desc Limit 50", MCheckListECCD4[].class);
                api.SyncApiCallResponse(new Repository[]{repoMCheckListECCD4, repoCheckListECCD4Steps}, MCheckListECCD4Array.length);
                // Two notifications per unsynced ECCD4 step, one to the implementer and one to the
                // follow-up person.
                MCheckListECCD4Steps[] MCheckListECCD4Steps= repoCheckListECCD4Steps.get("Status != 1"," order by RowId desc ", MCheckListECCD4Steps[].class);
                for (MCheckListECCD4Steps mCheckListECCD4Step : MCheckListECCD4Steps) {
                    push(mCheckListECCD4Step.getUUID(), mCheckListECCD4Step.getImplementer(), mCheckListECCD4Step.getIssue(), mCheckListECCD4Step.getDeadline(), "MCheckListECCD4Steps");
                    pushOptional(mCheckListECCD4Step.getUUID(), mCheckListECCD4Step.getFollowupBy(), mCheckListECCD4Step.getIssue(), mCheckListECCD4Step.getDeadline(), "MCheckListECCD4Steps");
                }
                for (int i = 0; i < MCheckListECCD4Array.length; i++) {
                    // Upload order matches the parent query's descending RecordId order.
                    MCheckListECCD4Array[i].setMCheckListECCD4Steps(Arrays.asList(repoCheckListECCD4Steps.get(api.getId("RecordId", MCheckListECCD4Array[i].getRecordId()), "", MCheckListECCD4Steps[].class)));
                    api.SyncApiCall(tableName, MCheckListECCD4Array[i]);

                }
                break;


            // Same flow for MCheckListMNCHN1. Zero unsynced parents still lead to the handler call
            // with 0 and to notifications for any unsynced steps.
            case "MCheckListMNCHN1":
                Repository<MCheckListMNCHN1> repoMCheckListMNCHN1 = new Repository<>(dt.c, new MCheckListMNCHN1());
                Repository<MCheckListMNCHN1Steps> repoCheckListMNCHN1Steps = new Repository<>(dt.c, new MCheckListMNCHN1Steps());
                MCheckListMNCHN1[] MCheckListMNCHN1Array = repoMCheckListMNCHN1.get("Status != 1","order by RecordId Desc Limit 50", MCheckListMNCHN1[].class);
                api.SyncApiCallResponse(new Repository[]{repoMCheckListMNCHN1, repoCheckListMNCHN1Steps}, MCheckListMNCHN1Array.length);
                // Notifications use the step's UUID as the reference, so each is tied to a step
                // rather than to its parent.
                MCheckListMNCHN1Steps[] MCheckListMNCHN1Steps= repoCheckListMNCHN1Steps.get("Status != 1"," order by RowId desc ", MCheckListMNCHN1Steps[].class);
                for (MCheckListMNCHN1Steps mCheckListMNCHN1Step : MCheckListMNCHN1Steps) {
                    push(mCheckListMNCHN1Step.getUUID(), mCheckListMNCHN1Step.getImplementer(), mCheckListMNCHN1Step.getIssue(), mCheckListMNCHN1Step.getDeadline(), "MCheckListMNCHN1Steps");
                    pushOptional(mCheckListMNCHN1Step.getUUID(), mCheckListMNCHN1Step.getFollowupBy(), mCheckListMNCHN1Step.getIssue(), mCheckListMNCHN1Step.getDeadline(), "MCheckListMNCHN1Steps");
                }
                for (int i = 0; i < MCheckListMNCHN1Array.length; i++) {
                    // Steps are fetched by the parent's RecordId and attached before SyncApiCall.
                    MCheckListMNCHN1Array[i].setMCheckListMNCHN1Steps(Arrays.asList(repoCheckListMNCHN1Steps.get(api.getId("RecordId", MCheckListMNCHN1Array[i].getRecordId()), "", MCheckListMNCHN1Steps[].class)));
                    api.SyncApiCall(tableName, MCheckListMNCHN1Array[i]);

                }
                break;


            // Same flow for MCheckListMNCHN2. The response handler sees the parent count, not the
            // step count.
            case "MCheckListMNCHN2":
                Repository<MCheckListMNCHN2> repoMCheckListMNCHN2 = new Repository<>(dt.c, new MCheckListMNCHN2());
                Repository<MCheckListMNCHN2Steps> repoCheckListMNCHN2Steps = new Repository<>(dt.c, new MCheckListMNCHN2Steps());
                MCheckListMNCHN2[] MCheckListMNCHN2Array = repoMCheckListMNCHN2.get("Status != 1","order by RecordId Desc Limit 50", MCheckListMNCHN2[].class);
                api.SyncApiCallResponse(new Repository[]{repoMCheckListMNCHN2, repoCheckListMNCHN2Steps}, MCheckListMNCHN2Array.length);
                // Every unsynced MNCHN2 step is read here, even those of parents not in this
                // batch.
                MCheckListMNCHN2Steps[] MCheckListMNCHN2Steps= repoCheckListMNCHN2Steps.get("Status != 1"," order by RowId desc ", MCheckListMNCHN2Steps[].class);
                for (MCheckListMNCHN2Steps mCheckListMNCHN2Step : MCheckListMNCHN2Steps) {
                    push(mCheckListMNCHN2Step.getUUID(), mCheckListMNCHN2Step.getImplementer(), mCheckListMNCHN2Step.getIssue(), mCheckListMNCHN2Step.getDeadline(), "MCheckListMNCHN2Steps");
                    pushOptional(mCheckListMNCHN2Step.getUUID(), mCheckListMNCHN2Step.getFollowupBy(), mCheckListMNCHN2Step.getIssue(), mCheckListMNCHN2Step.getDeadline(), "MCheckListMNCHN2Steps");
                }
                for (int i = 0; i < MCheckListMNCHN2Array.length; i++) {
                    // The attached list includes steps of any Status for this parent.
                    MCheckListMNCHN2Array[i].setMCheckListMNCHN2Steps(Arrays.asList(repoCheckListMNCHN2Steps.get(api.getId("RecordId", MCheckListMNCHN2Array[i].getRecordId()), "", MCheckListMNCHN2Steps[].class)));
                    api.SyncApiCall(tableName, MCheckListMNCHN2Array[i]);

                }
                break;

            // Same flow for MCheckListMNCHN3, with MNCHN3-specific setter and notification table
            // name.
            case "MCheckListMNCHN3":
                Repository<MCheckListMNCHN3> repoMCheckListMNCHN3 = new Repository<>(dt.c, new MCheckListMNCHN3());
                Repository<MCheckListMNCHN3Steps> repoCheckListMNCHN3Steps = new Repository<>(dt.c, new MCheckListMNCHN3Steps());
                MCheckListMNCHN3[] MCheckListMNCHN3Array = repoMCheckListMNCHN3.get("Status != 1","order by RecordId Desc Limit 50", MCheckListMNCHN3[].class);
                api.SyncApiCallResponse(new Repository[]{repoMCheckListMNCHN3, repoCheckListMNCHN3Steps}, MCheckListMNCHN3Array.length);
                // The unbounded step query means a large backlog of steps yields a matching burst
                // of notifications on one call.
                MCheckListMNCHN3Steps[] MCheckListMNCHN3Steps= repoCheckListMNCHN3Steps.get("Status != 1"," order by RowId desc ", MCheckListMNCHN3Steps[].class);
                for (MCheckListMNCHN3Steps mCheckListMNCHN3Step : MCheckListMNCHN3Steps) {
                    push(mCheckListMNCHN3Step.getUUID(), mCheckListMNCHN3Step.getImplementer(), mCheckListMNCHN3Step.getIssue(), mCheckListMNCHN3Step.getDeadline(), "MCheckListMNCHN3Steps");
                    pushOptional(mCheckListMNCHN3Step.getUUID(), mCheckListMNCHN3Step.getFollowupBy(), mCheckListMNCHN3Step.getIssue(), mCheckListMNCHN3Step.getDeadline(), "MCheckListMNCHN3Steps");
                }
                for (int i = 0; i < MCheckListMNCHN3Array.length; i++) {
                    // One lookup and one upload per fetched MNCHN3 parent.
                    MCheckListMNCHN3Array[i].setMCheckListMNCHN3Steps(Arrays.asList(repoCheckListMNCHN3Steps.get(api.getId("RecordId", MCheckListMNCHN3Array[i].getRecordId()), "", MCheckListMNCHN3Steps[].class)));
                    api.SyncApiCall(tableName, MCheckListMNCHN3Array[i]);

                }
                break;


            // Same flow for MCheckListMNCHN4. Parents are capped at 50 per call, and steps are
            // not.
            case "MCheckListMNCHN4":
                Repository<MCheckListMNCHN4> repoMCheckListMNCHN4 = new Repository<>(dt.c, new MCheckListMNCHN4());
                Repository<MCheckListMNCHN4Steps> repoCheckListMNCHN4Steps = new Repository<>(dt.c, new MCheckListMNCHN4Steps());
                MCheckListMNCHN4[] MCheckListMNCHN4Array = repoMCheckListMNCHN4.get("Status != 1","order by RecordId Desc Limit 50", MCheckListMNCHN4[].class);
                api.SyncApiCallResponse(new Repository[]{repoMCheckListMNCHN4, repoCheckListMNCHN4Steps}, MCheckListMNCHN4Array.length);
                // Three unsynced steps produce six send calls before uploads begin.
                MCheckListMNCHN4Steps[] MCheckListMNCHN4Steps= repoCheckListMNCHN4Steps.get("Status != 1"," order by RowId desc ", MCheckListMNCHN4Steps[].class);
                for (MCheckListMNCHN4Steps mCheckListMNCHN4Step : MCheckListMNCHN4Steps) {
                    push(mCheckListMNCHN4Step.getUUID(), mCheckListMNCHN4Step.getImplementer(), mCheckListMNCHN4Step.getIssue(), mCheckListMNCHN4Step.getDeadline(), "MCheckListMNCHN4Steps");
                    pushOptional(mCheckListMNCHN4Step.getUUID(), mCheckListMNCHN4Step.getFollowupBy(), mCheckListMNCHN4Step.getIssue(), mCheckListMNCHN4Step.getDeadline(), "MCheckListMNCHN4Steps");
                }
                for (int i = 0; i < MCheckListMNCHN4Array.length; i++) {
                    // Attaches via setMCheckListMNCHN4Steps and uploads the parent with them.
                    MCheckListMNCHN4Array[i].setMCheckListMNCHN4Steps(Arrays.asList(repoCheckListMNCHN4Steps.get(api.getId("RecordId", MCheckListMNCHN4Array[i].getRecordId()), "", MCheckListMNCHN4Steps[].class)));
                    api.SyncApiCall(tableName, MCheckListMNCHN4Array[i]);

                }
                break;


            // Same flow for MCheckListMNCHN5. The parent query filter and ordering strings are the
            // same as in every other case.
            case "MCheckListMNCHN5":
                Repository<MCheckListMNCHN5> repoMCheckListMNCHN5 = new Repository<>(dt.c, new MCheckListMNCHN5());
                Repository<MCheckListMNCHN5Steps> repoCheckListMNCHN5Steps = new Repository<>(dt.c, new MCheckListMNCHN5Steps());
                MCheckListMNCHN5[] MCheckListMNCHN5Array = repoMCheckListMNCHN5.get("Status != 1","order by RecordId Desc Limit 50", MCheckListMNCHN5[].class);
                api.SyncApiCallResponse(new Repository[]{repoMCheckListMNCHN5, repoCheckListMNCHN5Steps}, MCheckListMNCHN5Array.length);
                // Unsynced MNCHN5 steps are notified newest RowId first.
                MCheckListMNCHN5Steps[] MCheckListMNCHN5Steps= repoCheckListMNCHN5Steps.get("Status != 1"," order by RowId desc ", MCheckListMNCHN5Steps[].class);
                for (MCheckListMNCHN5Steps mCheckListMNCHN5Step : MCheckListMNCHN5Steps) {
                    push(mCheckListMNCHN5Step.getUUID(), mCheckListMNCHN5Step.getImplementer(), mCheckListMNCHN5Step.getIssue(), mCheckListMNCHN5Step.getDeadline(), "MCheckListMNCHN5Steps");
                    pushOptional(mCheckListMNCHN5Step.getUUID(), mCheckListMNCHN5Step.getFollowupBy(), mCheckListMNCHN5Step.getIssue(), mCheckListMNCHN5Step.getDeadline(), "MCheckListMNCHN5Steps");
                }
                for (int i = 0; i < MCheckListMNCHN5Array.length; i++) {
                    // The step lookup is keyed only on RecordId, so steps with a matching RecordId
                    // are attached even if they are already synced.
                    MCheckListMNCHN5Array[i].setMCheckListMNCHN5Steps(Arrays.asList(repoCheckListMNCHN5Steps.get(api.getId("RecordId", MCheckListMNCHN5Array[i].getRecordId()), "", MCheckListMNCHN5Steps[].class)));
                    api.SyncApiCall(tableName, MCheckListMNCHN5Array[i]);

                }
                break;


            // Same flow for MCheckListMNCHN6. This is the last MNCHN case, and it uses its own
            // pair of model classes.
            case "MCheckListMNCHN6":
                Repository<MCheckListMNCHN6> repoMCheckListMNCHN6 = new Repository<>(dt.c, new MCheckListMNCHN6());
                Repository<MCheckListMNCHN6Steps> repoCheckListMNCHN6Steps = new Repository<>(dt.c, new MCheckListMNCHN6Steps());
                MCheckListMNCHN6[] MCheckListMNCHN6Array = repoMCheckListMNCHN6.get("Status != 1","order by RecordId Desc Limit 50", MCheckListMNCHN6[].class);
                api.SyncApiCallResponse(new Repository[]{repoMCheckListMNCHN6, repoCheckListMNCHN6Steps}, MCheckListMNCHN6Array.length);
                // The result drives the notification loop only. The per-parent step lists are read
                // separately below.
                MCheckListMNCHN6Steps[] MCheckListMNCHN6Steps= repoCheckListMNCHN6Steps.get("Status != 1"," order by RowId desc ", MCheckListMNCHN6Steps[].class);
                for (MCheckListMNCHN6Steps mCheckListMNCHN6Step : MCheckListMNCHN6Steps) {
                    push(mCheckListMNCHN6Step.getUUID(), mCheckListMNCHN6Step.getImplementer(), mCheckListMNCHN6Step.getIssue(), mCheckListMNCHN6Step.getDeadline(), "MCheckListMNCHN6Steps");
                    pushOptional(mCheckListMNCHN6Step.getUUID(), mCheckListMNCHN6Step.getFollowupBy(), mCheckListMNCHN6Step.getIssue(), mCheckListMNCHN6Step.getDeadline(), "MCheckListMNCHN6Steps");
                }
                for (int i = 0; i < MCheckListMNCHN6Array.length; i++) {
                    // Uploads each MNCHN6 parent with its RecordId-matched steps.
                    MCheckListMNCHN6Array[i].setMCheckListMNCHN6Steps(Arrays.asList(repoCheckListMNCHN6Steps.get(api.getId("RecordId", MCheckListMNCHN6Array[i].getRecordId()), "", MCheckListMNCHN6Steps[].class)));
                    api.SyncApiCall(tableName, MCheckListMNCHN6Array[i]);

                }
                break;


            // Same flow for MCheckListSHN1. The count passed to the handler equals the number of
            // SyncApiCall uploads that follow.
            case "MCheckListSHN1":
                Repository<MCheckListSHN1> repoMCheckListSHN1 = new Repository<>(dt.c, new MCheckListSHN1());
                Repository<MCheckListSHN1Steps> repoCheckListSHN1Steps = new Repository<>(dt.c, new MCheckListSHN1Steps());
                MCheckListSHN1[] MCheckListSHN1Array = repoMCheckListSHN1.get("Status != 1","order by RecordId Desc Limit 50", MCheckListSHN1[].class);
                api.SyncApiCallResponse(new Repository[]{repoMCheckListSHN1, repoCheckListSHN1Steps}, MCheckListSHN1Array.length);
                // Every unsynced SHN1 step is notified on this call, with SHN1 steps named in the
                // table argument.
                MCheckListSHN1Steps[] MCheckListSHN1Steps= repoCheckListSHN1Steps.get("Status != 1"," order by RowId desc ", MCheckListSHN1Steps[].class);
                for (MCheckListSHN1Steps mCheckListSHN1Step : MCheckListSHN1Steps) {
                    push(mCheckListSHN1Step.getUUID(), mCheckListSHN1Step.getImplementer(), mCheckListSHN1Step.getIssue(), mCheckListSHN1Step.getDeadline(), "MCheckListSHN1Steps");
                    pushOptional(mCheckListSHN1Step.getUUID(), mCheckListSHN1Step.getFollowupBy(), mCheckListSHN1Step.getIssue(), mCheckListSHN1Step.getDeadline(), "MCheckListSHN1Steps");
                }
                for (int i = 0; i < MCheckListSHN1Array.length; i++) {
                    // Per-parent step read, fixed-size list attach, then upload.
                    MCheckListSHN1Array[i].setMCheckListSHN1Steps(Arrays.asList(repoCheckListSHN1Steps.get(api.getId("RecordId", MCheckListSHN1Array[i].getRecordId()), "", MCheckListSHN1Steps[].class)));
                    api.SyncApiCall(tableName, MCheckListSHN1Array[i]);

                }
                break;


            // Same flow for MCheckListSHN2, including the 50-row cap on parents and the unbounded
            // step notifications.
            case "MCheckListSHN2":
                Repository<MCheckListSHN2> repoMCheckListSHN2 = new Repository<>(dt.c, new MCheckListSHN2());
                Repository<MCheckListSHN2Steps> repoCheckListSHN2Steps = new Repository<>(dt.c, new MCheckListSHN2Steps());
                MCheckListSHN2[] MCheckListSHN2Array = repoMCheckListSHN2.get("Status != 1","order by RecordId Desc Limit 50", MCheckListSHN2[].class);
                api.SyncApiCallResponse(new Repository[]{repoMCheckListSHN2, repoCheckListSHN2Steps}, MCheckListSHN2Array.length);
                // Unsynced SHN2 steps read in descending RowId order.
                MCheckListSHN2Steps[] MCheckListSHN2Steps= repoCheckListSHN2Steps.get("Status != 1"," order by RowId desc ", MCheckListSHN2Steps[].class);
                for (MCheckListSHN2Steps mCheckListSHN2Step : MCheckListSHN2Steps) {
                    push(mCheckListSHN2Step.getUUID(), mCheckListSHN2Step.getImplementer(), mCheckListSHN2Step.getIssue(), mCheckListSHN2Step.getDeadline(), "MCheckListSHN2Steps");
                    pushOptional(mCheckListSHN2Step.getUUID(), mCheckListSHN2Step.getFollowupBy(), mCheckListSHN2Step.getIssue(), mCheckListSHN2Step.getDeadline(), "MCheckListSHN2Steps");
                }
                for (int i = 0; i < MCheckListSHN2Array.length; i++) {
                    // Steps attached through setMCheckListSHN2Steps before the SHN2 parent is
                    // uploaded.
                    MCheckListSHN2Array[i].setMCheckListSHN2Steps(Arrays.asList(repoCheckListSHN2Steps.get(api.getId("RecordId", MCheckListSHN2Array[i].getRecordId()), "", MCheckListSHN2Steps[].class)));
                    api.SyncApiCall(tableName, MCheckListSHN2Array[i]);

                }
                break;


            // Same flow for MCheckListRC1. Its case appears after the SHN cases, but order among
            // cases does not affect matching.
            case "MCheckListRC1":
                Repository<MCheckListRC1> repoMCheckListRC1 = new Repository<>(dt.c, new MCheckListRC1());
                Repository<MCheckListRC1Steps> repoCheckListRC1Steps = new Repository<>(dt.c, new MCheckListRC1Steps());
                MCheckListRC1[] MCheckListRC1Array = repoMCheckListRC1.get("Status != 1","order by RecordId Desc Limit 50", MCheckListRC1[].class);
                api.SyncApiCallResponse(new Repository[]{repoMCheckListRC1, repoCheckListRC1Steps}, MCheckListRC1Array.length);
                // All unsynced RC1 steps, independent of the parent batch.
                MCheckListRC1Steps[] MCheckListRC1Steps= repoCheckListRC1Steps.get("Status != 1"," order by RowId desc ", MCheckListRC1Steps[].class);
                for (MCheckListRC1Steps mCheckListRC1Step : MCheckListRC1Steps) {
                    push(mCheckListRC1Step.getUUID(), mCheckListRC1Step.getImplementer(), mCheckListRC1Step.getIssue(), mCheckListRC1Step.getDeadline(), "MCheckListRC1Steps");
                    pushOptional(mCheckListRC1Step.getUUID(), mCheckListRC1Step.getFollowupBy(), mCheckListRC1Step.getIssue(), mCheckListRC1Step.getDeadline(), "MCheckListRC1Steps");
                }
                for (int i = 0; i < MCheckListRC1Array.length; i++) {
                    // RC1 parent gets its steps by RecordId and is uploaded with them.
                    MCheckListRC1Array[i].setMCheckListRC1Steps(Arrays.asList(repoCheckListRC1Steps.get(api.getId("RecordId", MCheckListRC1Array[i].getRecordId()), "", MCheckListRC1Steps[].class)));
                    api.SyncApiCall(tableName, MCheckListRC1Array[i]);

                }
                break;


            // Same flow for MCheckListSponOps1. The table name string and the model class names
            // match exactly, as in the other cases.
            case "MCheckListSponOps1":
                Repository<MCheckListSponOps1> repoMCheckListSponOps1 = new Repository<>(dt.c, new MCheckListSponOps1());
                Repository<MCheckListSponOps1Steps> repoCheckListSponOps1Steps = new Repository<>(dt.c, new MCheckListSponOps1Steps());
                MCheckListSponOps1[] MCheckListSponOps1Array = repoMCheckListSponOps1.get("Status != 1","order by RecordId Desc Limit 50", MCheckListSponOps1[].class);
                api.SyncApiCallResponse(new Repository[]{repoMCheckListSponOps1, repoCheckListSponOps1Steps}, MCheckListSponOps1Array.length);
                // Every unsynced SponOps1 step yields two notifications tagged
                // MCheckListSponOps1Steps.
                MCheckListSponOps1Steps[] MCheckListSponOps1Steps= repoCheckListSponOps1Steps.get("Status != 1"," order by RowId desc ", MCheckListSponOps1Steps[].class);
                for (MCheckListSponOps1Steps mCheckListSponOps1Step : MCheckListSponOps1Steps) {
                    push(mCheckListSponOps1Step.getUUID(), mCheckListSponOps1Step.getImplementer(), mCheckListSponOps1Step.getIssue(), mCheckListSponOps1Step.getDeadline(), "MCheckListSponOps1Steps");
                    pushOptional(mCheckListSponOps1Step.getUUID(), mCheckListSponOps1Step.getFollowupBy(), mCheckListSponOps1Step.getIssue(), mCheckListSponOps1Step.getDeadline(), "MCheckListSponOps1Steps");
                }
                for (int i = 0; i < MCheckListSponOps1Array.length; i++) {
                    // Steps attached, then the SponOps1 parent is uploaded under the name
                    // MCheckListSponOps1.
                    MCheckListSponOps1Array[i].setMCheckListSponOps1Steps(Arrays.asList(repoCheckListSponOps1Steps.get(api.getId("RecordId", MCheckListSponOps1Array[i].getRecordId()), "", MCheckListSponOps1Steps[].class)));
                    api.SyncApiCall(tableName, MCheckListSponOps1Array[i]);

                }
                break;

            // Same flow for MCheckListSponOps2, the last checklist case before the two tables that
            // have no steps.
            case "MCheckListSponOps2":
                Repository<MCheckListSponOps2> repoMCheckListSponOps2 = new Repository<>(dt.c, new MCheckListSponOps2());
                Repository<MCheckListSponOps2Steps> repoCheckListSponOps2Steps = new Repository<>(dt.c, new MCheckListSponOps2Steps());
                MCheckListSponOps2[] MCheckListSponOps2Array = repoMCheckListSponOps2.get("Status != 1","order by RecordId Desc Limit 50", MCheckListSponOps2[].class);
                api.SyncApiCallResponse(new Repository[]{repoMCheckListSponOps2, repoCheckListSponOps2Steps}, MCheckListSponOps2Array.length);
                // Unbounded read of unsynced SponOps2 steps, newest RowId first.
                MCheckListSponOps2Steps[] MCheckListSponOps2Steps= repoCheckListSponOps2Steps.get("Status != 1"," order by RowId desc ", MCheckListSponOps2Steps[].class);
                for (MCheckListSponOps2Steps mCheckListSponOps2Step : MCheckListSponOps2Steps) {
                    push(mCheckListSponOps2Step.getUUID(), mCheckListSponOps2Step.getImplementer(), mCheckListSponOps2Step.getIssue(), mCheckListSponOps2Step.getDeadline(), "MCheckListSponOps2Steps");
                    pushOptional(mCheckListSponOps2Step.getUUID(), mCheckListSponOps2Step.getFollowupBy(), mCheckListSponOps2Step.getIssue(), mCheckListSponOps2Step.getDeadline(), "MCheckListSponOps2Steps");
                }
                for (int i = 0; i < MCheckListSponOps2Array.length; i++) {
                    // Per-parent step lookup and attach before the SponOps2 upload.
                    MCheckListSponOps2Array[i].setMCheckListSponOps2Steps(Arrays.asList(repoCheckListSponOps2Steps.get(api.getId("RecordId", MCheckListSponOps2Array[i].getRecordId()), "", MCheckListSponOps2Steps[].class)));
                    api.SyncApiCall(tableName, MCheckListSponOps2Array[i]);

                }
                break;

            // Crash reports have no child table, so only one repository goes to the handler and no
            // notifications are sent. The same filter and 50-row cap apply as for checklist
            // parents.
            case "CrashInfo":
                Repository<CrashInfo> repoCrashInfo = new Repository<>(dt.c, new CrashInfo());
                CrashInfo[] CrashInfoArray = repoCrashInfo.get("Status != 1","order by RecordId Desc Limit 50", CrashInfo[].class);
                // A single-element repository array is passed here, unlike the two-element arrays
                // of the checklist cases.
                api.SyncApiCallResponse(new Repository[]{repoCrashInfo}, CrashInfoArray.length);
                // With 12 stored unsynced crash rows, this uploads all 12 in descending RecordId
                // order.
                for (int i = 0; i < CrashInfoArray.length; i++) {
                    api.SyncApiCall(tableName, CrashInfoArray[i]);
                }
                break;


            // Handles stored notification tasks the same way as crash reports. One repository, up
            // to 50 rows with Status not 1, uploaded one by one, with no step lookup and no
            // notifications.
            case "PushTask":
                Repository<PushTask> repoPushTask = new Repository<>(dt.c, new PushTask());
                PushTask[] PushTaskList = repoPushTask.get("Status != 1","order by RecordId Desc Limit 50", PushTask[].class);
                // The PushTask rows read here are separate from the PushTask objects built in push
                // and pushOptional. Those are handed to the messaging layer and are not read from
                // this repository in this method.
                api.SyncApiCallResponse(new Repository[]{repoPushTask}, PushTaskList.length);
                for (int i = 0; i < PushTaskList.length; i++) {
                    api.SyncApiCall(tableName, PushTaskList[i]);
                }
                break;

            // An unknown name returns false without creating repositories or calling the API,
            // although dt has already been updated.
            default:
                return false;
        }
        // Reached by every recognised case through its break, whether zero or fifty records were
        // processed.
        return true;
    }

    /**
     * Builds a PushTask with the current user's id and full name from preferences as the sender,
     * today's SQL-format date from dt.dateTime as the creation date, and the step's own reference,
     * task and due date. It then hands the task to dt.messaging.push.send under the type
     * PushNotification. The assignedTo int identifies the recipient. It needs dt set by syncRecord
     * first.
     */
    private void push(String refId, int assignedTo, String task, String dueDate, String table){
        // The sender fields are read from preferences on each call, so a change of user between
        // notifications is reflected immediately. The two leading empty strings and the trailing
        // null are passed as they stand.
        dt.messaging.push.send("", "","PushNotification",
                new PushTask(refId,  assignedTo, task, dt.pref.getInt("UserId"), dt.pref.getString("userFullName"), dt.dateTime.getSqlCurrentDate(), dueDate, table),null);
    }
    /**
     * Called with the step's follow-up person as assignedTo, right after push is called for the
     * implementer. Its body builds and sends the same PushTask shape as push, so the follow-up
     * person gets the same reference, task and due date.
     */
    private void pushOptional(String refId, int assignedTo, String task, String dueDate, String table){
        // Uses the same PushNotification type, preference keys and current-date call as push, so
        // both recipients of a step see the same sender and creation date.
        dt.messaging.push.send("", "","PushNotification",
                new PushTask(refId,  assignedTo, task, dt.pref.getInt("UserId"), dt.pref.getString("userFullName"),dt.dateTime.getSqlCurrentDate(), dueDate, table),null);
    }
}
