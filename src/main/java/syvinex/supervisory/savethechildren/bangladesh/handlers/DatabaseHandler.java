/*
 * Builds and upgrades the app's SQLite schema by handing each model object to a library
 * Repository, with one short-lived Repository per table. createTable issues one create call per
 * table in a fixed order. alterTable replays numbered upgrade steps from the version after the
 * stored one up to the target, and each step either creates tables or appends columns. The only
 * shared state is the Context given at construction, which every Repository receives. Callers pass
 * an SQLiteDatabase that is already open, and neither method opens, closes or begins a transaction
 * on it itself.
 */
package syvinex.supervisory.savethechildren.bangladesh.handlers;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import base.library.droidTool.api.FetchHistory;
import base.library.droidTool.database.Repository;
import base.library.droidTool.geo.models.District;
import base.library.droidTool.geo.models.RcNSchool;
import base.library.droidTool.geo.models.Unions;
import base.library.droidTool.geo.models.Upazila;
import base.library.droidTool.geo.models.Village;
import base.library.droidTool.model.InternetDataUsages;
import base.library.droidTool.model.crash.CrashInfo;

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
import syvinex.supervisory.savethechildren.bangladesh.models.checklist.new_architecture.MCheckListNewArchitecture;
import syvinex.supervisory.savethechildren.bangladesh.models.checklist.new_architecture.MCheckListNewArchitectureDetails;
import syvinex.supervisory.savethechildren.bangladesh.models.login.Component;
import syvinex.supervisory.savethechildren.bangladesh.models.login.User;
import syvinex.supervisory.savethechildren.bangladesh.models.login.UserDesignation;
import syvinex.supervisory.savethechildren.bangladesh.models.login.UserInfo;
import syvinex.supervisory.savethechildren.bangladesh.models.push.Notice;
import syvinex.supervisory.savethechildren.bangladesh.models.push.PushTask;
import syvinex.supervisory.savethechildren.bangladesh.models.push.PushVerification;
import syvinex.supervisory.savethechildren.bangladesh.models.settings.GroupNameE;
import syvinex.supervisory.savethechildren.bangladesh.models.target.TargetAchievement;
import syvinex.supervisory.savethechildren.bangladesh.models.verification.DataVerification;

/**
 * Holds no schema data of its own: the table list is the sequence of calls below. Each model
 * instance is created empty only to be handed to a Repository and is dropped after the call.
 */
public class DatabaseHandler {
    /**
     * Set once by the constructor and given to every Repository built below. It is package-private
     * and not final, so code in this package could replace it between calls.
     */
    Context mContext;

    /**
     * Only stores the context and checks nothing about it. No database work happens until
     * createTable or alterTable is called.
     */
    public DatabaseHandler(Context context) {
        mContext = context;
    }

    /**
     * Runs one create call per table with no try/catch. The first exception from any Repository
     * therefore propagates to the caller, and the tables after it in this sequence are not
     * created. The arguments follow a steady pattern: checklist headers and log tables use
     * RecordId with true, checklist Steps tables use RowId with true, and lookup and login tables
     * use false.
     */
    public void createTable(SQLiteDatabase database) {
        // The four geography tables pass an empty key name with false, the same form UserInfo and
        // DataVerification use further down.
        new Repository<>(mContext,new District()).create(database,"",false);
        new Repository<>(mContext,new Upazila()).create(database,"",false);
        new Repository<>(mContext,new Unions()).create(database,"",false);
        new Repository<>(mContext,new Village()).create(database,"",false);

        // RcNSchool is keyed on its own code column with false. On older databases, upgrade steps
        // 3 and 5 append type and location columns to this table.
        new Repository<>(mContext,new RcNSchool()).create(database,"RcNSchoolCode",false);

        // On older databases, upgrade step 6 appends DeviceId to this table.
        new Repository<>(mContext,new UserInfo()).create(database,"",false);

        // The usage, crash and fetch-history log tables share the RecordId/true form used by the
        // checklist header tables.
        new Repository<>(mContext,new InternetDataUsages()).create(database,"RecordId",true);
        new Repository<>(mContext,new CrashInfo()).create(database,"RecordId",true);
        new Repository<>(mContext,new FetchHistory()).create(database,"RecordId",true);
        //AD
        new Repository<>(mContext,new MCheckListAD()).create(database,"RecordId",true	);
        // Every checklist comes as a pair: a header model keyed on RecordId and a Steps model
        // keyed on RowId. A new checklist needs both calls here, and alterTable only creates
        // tables that appear inside one of its numbered cases.
        new Repository<>(mContext,new MCheckListADSteps()).create(database,"RowId",true	);
        //BE
        new Repository<>(mContext,new MCheckListBE1()).create(database,"RecordId",true	);
        // The BE checklists are not created in numeric order: BE3 and BE5 are created further
        // down. Order matters only in that a failure stops every call after it.
        new Repository<>(mContext,new MCheckListBE1Steps()).create(database,"RowId",true	);
        new Repository<>(mContext,new MCheckListBE2()).create(database,"RecordId",true	);
        new Repository<>(mContext,new MCheckListBE2Steps()).create(database,"RowId",true	);
        new Repository<>(mContext,new MCheckListBE4()).create(database,"RecordId",true	);
        new Repository<>(mContext,new MCheckListBE4Steps()).create(database,"RowId",true	);
        new Repository<>(mContext,new MCheckListBE6()).create(database,"RecordId",true	);
        new Repository<>(mContext,new MCheckListBE6Steps()).create(database,"RowId",true	);
        //MNCHN
        new Repository<>(mContext,new MCheckListMNCHN1()).create(database,"RecordId",true	);
        // Upgrade step 7 adds two columns to the MNCHN1 header, and step 8 adds IssueRemarks to
        // this Steps table.
        new Repository<>(mContext,new MCheckListMNCHN1Steps()).create(database,"RowId",true	);
        new Repository<>(mContext,new MCheckListMNCHN2()).create(database,"RecordId",true	);
        new Repository<>(mContext,new MCheckListMNCHN2Steps()).create(database,"RowId",true	);
        new Repository<>(mContext,new MCheckListMNCHN3()).create(database,"RecordId",true	);
        new Repository<>(mContext,new MCheckListMNCHN3Steps()).create(database,"RowId",true	);
        //CBHE
        new Repository<>(mContext,new MCheckListCBHE()).create(database,"RecordId",true	);
        // Upgrade step 7 extends the CBHE header with two columns, and step 8 adds IssueRemarks to
        // these steps.
        new Repository<>(mContext,new MCheckListCBHESteps()).create(database,"RowId",true	);
        //CP
        new Repository<>(mContext,new MCheckListCP1()).create(database,"RecordId",true	);
        // Upgrade step 8 adds IssueRemarks to the CP1, CP2 and CP3 Steps tables; CP4 steps get no
        // upgrade column.
        new Repository<>(mContext,new MCheckListCP1Steps()).create(database,"RowId",true	);
        new Repository<>(mContext,new MCheckListCP2()).create(database,"RecordId",true	);
        new Repository<>(mContext,new MCheckListCP2Steps()).create(database,"RowId",true	);
        //ECCD
        new Repository<>(mContext,new MCheckListECCD1()	).create(database,"RecordId",true	);
        // All four ECCD Steps tables receive IssueRemarks in upgrade step 8. No upgrade step adds
        // columns to the ECCD header tables.
        new Repository<>(mContext,new MCheckListECCD1Steps()	).create(database,"RowId",true	);
        new Repository<>(mContext,new MCheckListECCD2()	).create(database,"RecordId",true	);
        new Repository<>(mContext,new MCheckListECCD2Steps()	).create(database,"RowId",true	);
        new Repository<>(mContext,new MCheckListECCD3()	).create(database,"RecordId",true	);
        new Repository<>(mContext,new MCheckListECCD3Steps()	).create(database,"RowId",true	);
        new Repository<>(mContext,new MCheckListECCD4()	).create(database,"RecordId",true	);
        new Repository<>(mContext,new MCheckListECCD4Steps()	).create(database,"RowId",true	);

        // When upgrading, AD2 gets Q15 and Q15_1 on its header in step 7 and IssueRemarks on its
        // Steps table in step 8.
        new Repository<>(mContext,new MCheckListAD2()).create(database,"RecordId",true	);
        new Repository<>(mContext,new MCheckListAD2Steps()).create(database,"RowId",true	);

        new Repository<>(mContext,new MCheckListCP3()).create(database,"RecordId",true	);
        new Repository<>(mContext,new MCheckListCP3Steps()).create(database,"RowId",true	);

        new Repository<>(mContext,new MCheckListCP4()).create(database,"RecordId",true	);
        new Repository<>(mContext,new MCheckListCP4Steps()).create(database,"RowId",true	);

        new Repository<>(mContext,new MCheckListBE3()).create(database,"RecordId",true	);
        new Repository<>(mContext,new MCheckListBE3Steps()).create(database,"RowId",true	);

        // SHN1 and SHN2 headers each get one question column and one remark column in step 7, and
        // their Steps tables get IssueRemarks in step 8.
        new Repository<>(mContext,new MCheckListSHN1()).create(database,"RecordId",true	);
        new Repository<>(mContext,new MCheckListSHN1Steps()).create(database,"RowId",true	);

        new Repository<>(mContext,new MCheckListSHN2()).create(database,"RecordId",true	);
        new Repository<>(mContext,new MCheckListSHN2Steps()).create(database,"RowId",true	);

        // The login tables key on their own id columns with false, unlike the RecordId tables that
        // use true.
        new Repository<>(mContext,new User()).create(database,"UserId",false	);
        new Repository<>(mContext,new Component()).create(database,"ComponentId",false	);
        new Repository<>(mContext,new UserDesignation()).create(database,"DesignationId",false	);

        new Repository<>(mContext,new TargetAchievement()).create(database,"RecordId",true	);

        // Upgrade step 4 appends SeenStatus to this table, and the same step appends two columns
        // to PushTask.
        new Repository<>(mContext,new PushVerification()).create(database,"RecordId",true	);

        // DataVerification, like UserInfo and the geography tables, passes an empty key name with
        // false.
        new Repository<>(mContext,new DataVerification()).create(database,"",false);
        new Repository<>(mContext,new Notice()).create(database,"RecordId",true	);
        new Repository<>(mContext,new PushTask()).create(database,"RecordId",true	);

        new Repository<>(mContext,new MCheckListRC1()).create(database,"RecordId",true	);
        // The RC1 Steps table gets IssueRemarks in upgrade step 8. The RC1 header is not touched
        // by any upgrade step.
        new Repository<>(mContext,new MCheckListRC1Steps()).create(database,"RowId",true	);

        // Upgrade step 2 also creates the MNCHN4 pair with the same key names and flags, so keep
        // both places in agreement if either one changes.
        new Repository<>(mContext,new MCheckListMNCHN4()).create(database,"RecordId",true);
        new Repository<>(mContext,new MCheckListMNCHN4Steps()).create(database,"RowId",true	);

        new Repository<>(mContext,new MCheckListMNCHN5()).create(database,"RecordId",true);
        new Repository<>(mContext,new MCheckListMNCHN5Steps()).create(database,"RowId",true	);

        new Repository<>(mContext,new MCheckListMNCHN6()).create(database,"RecordId",true);
        new Repository<>(mContext,new MCheckListMNCHN6Steps()).create(database,"RowId",true	);

        // GroupId is TEXT, so no AUTOINCREMENT here or in upgrade step 8.
        new Repository<>(mContext,new GroupNameE()).create(database,"GroupId",false	);

        // Both SponOps pairs use the standard RecordId header and RowId Steps form.
        new Repository<>(mContext,new MCheckListSponOps1()).create(database,"RecordId",true);
        new Repository<>(mContext,new MCheckListSponOps1Steps()).create(database,"RowId",true	);

        new Repository<>(mContext,new MCheckListSponOps2()).create(database,"RecordId",true);
        new Repository<>(mContext,new MCheckListSponOps2Steps()).create(database,"RowId",true	);

        new Repository<>(mContext,new MCheckListBE5()).create(database,"RecordId",true);
        new Repository<>(mContext,new MCheckListBE5Steps()).create(database,"RowId",true);

        // The newest pair follows the same two-call shape, but the RowId table is a details model
        // rather than a Steps model.
        new Repository<>(mContext,new MCheckListNewArchitecture()).create(database,"RecordId",true);
        new Repository<>(mContext,new MCheckListNewArchitectureDetails()).create(database,"RowId",true);
    }

    // Applies each upgrade step in turn; stops at the first step that fails.
    public void alterTable(SQLiteDatabase database, int dbVersionOld, int dbVersionNew) {
        // Walks versions from old+1 through new inclusive, so upgrading from 3 to 6 runs cases 4,
        // 5 and 6 in that order. If old is equal to or above new the body never runs. A version
        // with no case, such as 1 or 9, passes through the switch and does nothing.
        for (int i = dbVersionOld + 1; i <= dbVersionNew; i++) {
            switch (i) {
                case 2: {
                    try {
                        // Step 2 creates the MNCHN4 header and Steps tables with exactly the
                        // arguments createTable uses for them.
                        new Repository<>(mContext, new MCheckListMNCHN4()).create(database, "RecordId", true);
                        new Repository<>(mContext, new MCheckListMNCHN4Steps()).create(database, "RowId", true);
                    } catch (Exception e) {
                        // Every step catches any Exception, prints the trace and returns. A
                        // failure at version 5 thus leaves versions 6 onward unapplied, while the
                        // caller returns normally and sees no error. Calls that already ran inside
                        // the failed step are not undone here.
                        e.printStackTrace();
                        return;
                    }
                    // break leaves only the switch; the for loop then moves on to the next version
                    // number.
                    break;
                }

                case 3: {
                    try {
                        // Column lists go in as one string of Name-TYPE pairs joined by commas.
                        // This concatenation yields three pairs: one INTEGER type id and two TEXT
                        // names.
                        new Repository<>(mContext, new RcNSchool()).alterTable(database, "RcNSchoolTypeId-INTEGER," +
                                "RcNSchoolTypeNameBangla-TEXT,RcNSchoolTypeNameEnglish-TEXT");
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                    break;
                }

                case 4: {
                    try {
                        // Step 4 changes two tables in sequence. If the PushVerification call
                        // throws, the PushTask call before it has already run and the loop stops.
                        new Repository<>(mContext, new PushTask()).alterTable(database, "MessageFromName-TEXT,SeenStatus-INTEGER");
                        new Repository<>(mContext, new PushVerification()).alterTable(database, "SeenStatus-INTEGER");
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                    break;
                }

                case 5: {
                    try {
                        // Step 5 appends four TEXT code columns to RcNSchool on top of the three
                        // from step 3. A database upgraded from version 2 to 5 therefore gets
                        // seven new RcNSchool columns across the two steps.
                        new Repository<>(mContext, new RcNSchool()).alterTable(database, "DistrictCode-TEXT,UpazilaCode-TEXT,UnionCode-TEXT,VillageCode-TEXT");
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                    break;
                }

                case 6: {
                    try {
                        // Step 6 touches only UserInfo, adding a single TEXT column.
                        new Repository<>(mContext, new UserInfo()).alterTable(database, "DeviceId-TEXT");
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                    break;
                }

                case 7: {
                    try {
                        // Step 7 adds a question column and a paired remark or follow-up column to
                        // eight checklist header tables, and a single Q8_1 column to MNCHN4. That
                        // makes nine headers in total, and one failure skips the headers listed
                        // after it.
                        new Repository<>(mContext, new MCheckListMNCHN1()).alterTable(database, "Q21-TEXT,Q21_Rem1-TEXT");
                        new Repository<>(mContext, new MCheckListMNCHN2()).alterTable(database, "Q26-TEXT,Q26_Rem1-TEXT");
                        new Repository<>(mContext, new MCheckListMNCHN3()).alterTable(database, "Q19-TEXT,Q19_1-TEXT");
                        // MNCHN4 is the only header in this step that receives one column instead
                        // of two.
                        new Repository<>(mContext, new MCheckListMNCHN4()).alterTable(database, "Q8_1-TEXT");

                        new Repository<>(mContext, new MCheckListAD()).alterTable(database, "Q22-TEXT,Q22_1-TEXT");
                        new Repository<>(mContext, new MCheckListAD2()).alterTable(database, "Q15-TEXT,Q15_1-TEXT");

                        new Repository<>(mContext, new MCheckListCBHE()).alterTable(database, "Q15-TEXT,Q15_Rem1-TEXT");

                        new Repository<>(mContext, new MCheckListSHN1()).alterTable(database, "Q12-TEXT,Q12_Rem-TEXT");
                        new Repository<>(mContext, new MCheckListSHN2()).alterTable(database, "Q8-TEXT,Q8_Rem-TEXT");
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                    break;
                }

                case 8: {
                    try {
                        // Step 8 first creates the GroupNameE table with the same arguments
                        // createTable uses. It then appends IssueRemarks as TEXT to 21 Steps
                        // tables. A failure in any call skips the rest of this step.
                        new Repository<>(mContext, new GroupNameE()).create(database, "GroupId", false	);

                        // The IssueRemarks calls are grouped by checklist family: AD, BE, MNCHN,
                        // CBHE, CP, ECCD, SHN, then RC.
                        new Repository<>(mContext, new MCheckListADSteps()).alterTable(database, "IssueRemarks-TEXT");
                        new Repository<>(mContext, new MCheckListAD2Steps()).alterTable(database, "IssueRemarks-TEXT");

                        new Repository<>(mContext, new MCheckListBE1Steps()).alterTable(database, "IssueRemarks-TEXT");
                        new Repository<>(mContext, new MCheckListBE2Steps()).alterTable(database, "IssueRemarks-TEXT");
                        new Repository<>(mContext, new MCheckListBE3Steps()).alterTable(database, "IssueRemarks-TEXT");
                        new Repository<>(mContext, new MCheckListBE4Steps()).alterTable(database, "IssueRemarks-TEXT");

                        new Repository<>(mContext, new MCheckListMNCHN1Steps()).alterTable(database, "IssueRemarks-TEXT");
                        new Repository<>(mContext, new MCheckListMNCHN2Steps()).alterTable(database, "IssueRemarks-TEXT");
                        new Repository<>(mContext, new MCheckListMNCHN3Steps()).alterTable(database, "IssueRemarks-TEXT");
                        new Repository<>(mContext, new MCheckListMNCHN4Steps()).alterTable(database, "IssueRemarks-TEXT");

                        new Repository<>(mContext, new MCheckListCBHESteps()).alterTable(database, "IssueRemarks-TEXT");

                        new Repository<>(mContext, new MCheckListCP1Steps()).alterTable(database, "IssueRemarks-TEXT");
                        new Repository<>(mContext, new MCheckListCP2Steps()).alterTable(database, "IssueRemarks-TEXT");
                        new Repository<>(mContext, new MCheckListCP3Steps()).alterTable(database, "IssueRemarks-TEXT");

                        new Repository<>(mContext, new MCheckListECCD1Steps()).alterTable(database, "IssueRemarks-TEXT");
                        new Repository<>(mContext, new MCheckListECCD2Steps()).alterTable(database, "IssueRemarks-TEXT");
                        new Repository<>(mContext, new MCheckListECCD3Steps()).alterTable(database, "IssueRemarks-TEXT");
                        new Repository<>(mContext, new MCheckListECCD4Steps()).alterTable(database, "IssueRemarks-TEXT");

                        new Repository<>(mContext, new MCheckListSHN1Steps()).alterTable(database, "IssueRemarks-TEXT");
                        new Repository<>(mContext, new MCheckListSHN2Steps()).alterTable(database, "IssueRemarks-TEXT");

                        new Repository<>(mContext, new MCheckListRC1Steps()).alterTable(database, "IssueRemarks-TEXT");

                    } catch (Exception e) {
                        // Step 8 is the last case, so control leaves the switch after its try
                        // block without a break. A failure here returns like the other steps.
                        e.printStackTrace();
                        return;
                    }
                }
            }
        }
    }
}
