/*
 * Stores data received for a named table in the local database through droidTool's Repository. The
 * caller passes the table name with either a single parsed object (for "Login" and "UserGeo") or a
 * list of raw records (for every other name). The mapper of a fresh DroidTool turns that payload
 * into model instances, and a Repository built for the matching model type stores them with add or
 * bulkAdd. The int result is 0 when mapping or storing throws inside a case, and 1 otherwise. The
 * class holds no fields, so each call stands alone.
 */
package syvinex.supervisory.savethechildren.bangladesh.handlers;

import android.content.Context;

import base.library.droidTool.DroidTool;
import base.library.droidTool.database.Repository;
import base.library.droidTool.geo.models.District;
import base.library.droidTool.geo.models.RcNSchool;
import base.library.droidTool.geo.models.Unions;
import base.library.droidTool.geo.models.Upazila;
import base.library.droidTool.geo.models.UserGeo;
import base.library.droidTool.geo.models.Village;

import java.util.ArrayList;
import java.util.List;

import syvinex.supervisory.savethechildren.bangladesh.models.checklist.checklist_ad.MCheckListAD;
import syvinex.supervisory.savethechildren.bangladesh.models.checklist.checklist_ad_2.MCheckListAD2;
import syvinex.supervisory.savethechildren.bangladesh.models.checklist.checklist_be_1.MCheckListBE1;
import syvinex.supervisory.savethechildren.bangladesh.models.checklist.checklist_be_2.MCheckListBE2;
import syvinex.supervisory.savethechildren.bangladesh.models.checklist.checklist_be_3.MCheckListBE3;
import syvinex.supervisory.savethechildren.bangladesh.models.checklist.checklist_be_4.MCheckListBE4;
import syvinex.supervisory.savethechildren.bangladesh.models.checklist.checklist_be_5.MCheckListBE5;
import syvinex.supervisory.savethechildren.bangladesh.models.checklist.checklist_be_6.MCheckListBE6;
import syvinex.supervisory.savethechildren.bangladesh.models.checklist.checklist_cbhe.MCheckListCBHE;
import syvinex.supervisory.savethechildren.bangladesh.models.checklist.checklist_cp_1.MCheckListCP1;
import syvinex.supervisory.savethechildren.bangladesh.models.checklist.checklist_cp_2.MCheckListCP2;
import syvinex.supervisory.savethechildren.bangladesh.models.checklist.checklist_cp_3.MCheckListCP3;
import syvinex.supervisory.savethechildren.bangladesh.models.checklist.checklist_cp_4.MCheckListCP4;
import syvinex.supervisory.savethechildren.bangladesh.models.checklist.checklist_eccd_1.MCheckListECCD1;
import syvinex.supervisory.savethechildren.bangladesh.models.checklist.checklist_eccd_2.MCheckListECCD2;
import syvinex.supervisory.savethechildren.bangladesh.models.checklist.checklist_eccd_3.MCheckListECCD3;
import syvinex.supervisory.savethechildren.bangladesh.models.checklist.checklist_eccd_4.MCheckListECCD4;
import syvinex.supervisory.savethechildren.bangladesh.models.checklist.checklist_mnchn_1.MCheckListMNCHN1;
import syvinex.supervisory.savethechildren.bangladesh.models.checklist.checklist_mnchn_2.MCheckListMNCHN2;
import syvinex.supervisory.savethechildren.bangladesh.models.checklist.checklist_mnchn_3.MCheckListMNCHN3;
import syvinex.supervisory.savethechildren.bangladesh.models.checklist.checklist_mnchn_4.MCheckListMNCHN4;
import syvinex.supervisory.savethechildren.bangladesh.models.checklist.checklist_mnchn_5.MCheckListMNCHN5;
import syvinex.supervisory.savethechildren.bangladesh.models.checklist.checklist_mnchn_6.MCheckListMNCHN6;
import syvinex.supervisory.savethechildren.bangladesh.models.checklist.checklist_rc_1.MCheckListRC1;
import syvinex.supervisory.savethechildren.bangladesh.models.checklist.checklist_shn_1.MCheckListSHN1;
import syvinex.supervisory.savethechildren.bangladesh.models.checklist.checklist_shn_2.MCheckListSHN2;
import syvinex.supervisory.savethechildren.bangladesh.models.checklist.checklist_spon_1.MCheckListSponOps1;
import syvinex.supervisory.savethechildren.bangladesh.models.checklist.checklist_spon_2.MCheckListSponOps2;
import syvinex.supervisory.savethechildren.bangladesh.models.login.Component;
import syvinex.supervisory.savethechildren.bangladesh.models.login.LoginResponse;
import syvinex.supervisory.savethechildren.bangladesh.models.login.User;
import syvinex.supervisory.savethechildren.bangladesh.models.login.UserDesignation;
import syvinex.supervisory.savethechildren.bangladesh.models.login.UserInfo;
import syvinex.supervisory.savethechildren.bangladesh.models.push.PushTask;
import syvinex.supervisory.savethechildren.bangladesh.models.settings.GroupNameE;

/**
 * The type parameter only types the two payload arguments. Each branch casts them to what it
 * needs, so the compiler does not check that T fits the chosen table.
 */
public class FetchPostHandler<T> {


    /**
     * Picks a branch by table and returns 1 or 0. Login and UserGeo read obj and ignore list;
     * every other named table reads list and ignores obj, so a caller must fill the argument that
     * the chosen table uses. A new DroidTool is built from context on each call, and only its
     * mapper is used. Exceptions thrown inside a case are caught and printed, never rethrown.
     */
    public int OnDataReceived(Context context,String table, List<T> list, T obj) {
        // select table and store data
        DroidTool tool = new DroidTool(context);
        // A String switch compares with equals, so names are case-sensitive: "user" matches no
        // case. A null table makes the switch itself throw NullPointerException, which is outside
        // every try block and so reaches the caller instead of becoming 0. Each case returns on
        // both of its paths, so none falls through into the next. A new case must also return, or
        // it will run into the one below it.
        switch (table) {
            // Login reads the single object obj, not list.
            case "Login":
            try {
                // obj is mapped to a LoginResponse. Any failure in the mapping or the cast lands
                // in the catch below and gives 0.
                LoginResponse response = (LoginResponse) tool.mapper.JsonToModel(obj, LoginResponse.class);
                // Only the UserInfo part of the response is stored, through add because it is a
                // single record. Other parts of LoginResponse are not saved by this branch.
                new Repository<UserInfo>(context, new UserInfo()).add(response.getUserInfo());
                // 1 is returned only after the UserInfo add returns without throwing.
                return 1;
            } catch (Exception e) {
                // The printed stack trace is the only record of the failure; the caller sees just
                // the 0 returned next.
                e.printStackTrace();
            }
            // Reached only after the catch, since the try returns 1 on success.
            return 0;
            // UserGeo also reads obj: one object that carries the District, Upazila, Unions and
            // Village lists.
            case "UserGeo":
                try {
                    UserGeo geo = (UserGeo) tool.mapper.JsonToModel(obj, UserGeo.class);
                    // All four Repositories are built before any write. A failure while building
                    // one therefore stops the branch before anything is stored.
                    Repository<District> distRepo = new Repository<>(context, new District());
                    Repository<Upazila> upaRepo = new Repository<>(context, new Upazila());
                    Repository<Unions> unionRepo = new Repository<>(context, new Unions());
                    Repository<Village> villageRepo = new Repository<>(context, new Village());
                    // The four adds run in this fixed order. If one throws, the adds before it
                    // have already run and nothing in this method undoes them, yet the result is
                    // 0. For example, a failing Unions add leaves the District and Upazila rows
                    // written. Each getter's list is cast raw to ArrayList, so a list of another
                    // List type throws ClassCastException here and also ends as 0.
                    distRepo.add((ArrayList) geo.getDistrict());
                    upaRepo.add((ArrayList) geo.getUpazila());
                    unionRepo.add((ArrayList) geo.getUnions());
                    villageRepo.add((ArrayList) geo.getVillage());
                    // 1 means all four adds returned without throwing.
                    return 1;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return 0;
            // From here on every case reads list and ignores obj, with the same three steps: map
            // the raw list to model instances, build a Repository for that model, and pass the
            // whole list to bulkAdd.
            case "RcNSchool":
                try {
                    // Mapping comes first, so a record that fails to map throws before any
                    // Repository exists. bulkAdd is then never reached and none of the list is
                    // stored. The raw ArrayList cast means a list argument of some other List type
                    // throws ClassCastException, which the catch below turns into 0.
                    List<RcNSchool> rcNSchools = tool.mapper.JsonToModel((ArrayList) list, RcNSchool.class);
                    // Raw Repository construction compiles with an unchecked warning; the declared
                    // variable type gives bulkAdd its element type.
                    Repository<RcNSchool> rcNSchoolRepo = new Repository(context, new RcNSchool());
                    // bulkAdd is called with an ArrayList, so the mapper's result must be one. Any
                    // other List type makes this cast throw, and the branch returns 0.
                    rcNSchoolRepo.bulkAdd((ArrayList<RcNSchool>) rcNSchools);
                    return 1;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // 0 here means no RcNSchool records were passed to bulkAdd, or bulkAdd itself
                // threw.
                return 0;

            // Worked trace: table "User" with a list of two raw records gives a two-element
            // List<User>, one bulkAdd call with both, then 1. If the second record fails to map,
            // the exception skips bulkAdd and the result is 0, with neither record stored by this
            // branch.
            case "User":
                try {
                    List<User> users = tool.mapper.JsonToModel((ArrayList) list, User.class);
                    Repository<User> userRepo = new Repository(context, new User());
                    userRepo.bulkAdd((ArrayList<User>) users);
                    return 1;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return 0;
            // Component follows the User steps exactly, with its own model and Repository.
            case "Component":
                try {
                    List<Component> components = tool.mapper.JsonToModel((ArrayList) list, Component.class);
                    Repository<Component> compRepo = new Repository(context, new Component());
                    compRepo.bulkAdd((ArrayList<Component>) components);
                    return 1;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return 0;
            // UserDesignation also follows the User steps; only the model type changes.
            case "UserDesignation":
                try {
                    List<UserDesignation> designations = tool.mapper.JsonToModel((ArrayList) list, UserDesignation.class);
                    Repository<UserDesignation> designationRepo = new Repository(context, new UserDesignation());
                    designationRepo.bulkAdd((ArrayList<UserDesignation>) designations);
                    return 1;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return 0;
            // GroupNameE differs from the checklist cases only in its model type. Its catch, like
            // every other one, turns any failure into 0.
            case "GroupNameE":
                try {
                    List<GroupNameE> groupNameEs = tool.mapper.JsonToModel((ArrayList) list, GroupNameE.class);
                    Repository<GroupNameE> groupNameERepo = new Repository(context, new GroupNameE());
                    groupNameERepo.bulkAdd((ArrayList<GroupNameE>) groupNameEs);
                    return 1;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return 0;
            // Each checklist table below has its own case, labelled with a string literal equal to
            // its model class's simple name, and follows the User steps. Renaming a model class
            // does not change the string a caller must send.
            case "MCheckListAD":
                try {
                    List<MCheckListAD> mCheckListADS = tool.mapper.JsonToModel((ArrayList) list, MCheckListAD.class);
                    Repository<MCheckListAD> mCheckListADRepo = new Repository(context, new MCheckListAD());
                    mCheckListADRepo.bulkAdd((ArrayList<MCheckListAD>) mCheckListADS);
                    return 1;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return 0;
            // The AD2 checklist has its own model. Records for it must arrive under this exact
            // name, because an "MCheckListAD" payload is mapped to the other model instead.
            case "MCheckListAD2":
                try {
                    List<MCheckListAD2> mCheckListAD2S = tool.mapper.JsonToModel((ArrayList) list, MCheckListAD2.class);
                    Repository<MCheckListAD2> mCheckListAD2Repo = new Repository(context, new MCheckListAD2());
                    mCheckListAD2Repo.bulkAdd((ArrayList<MCheckListAD2>) mCheckListAD2S);
                    return 1;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return 0;
            // BE1 to BE4 sit together here, and BE5 and BE6 appear further down after the SponOps
            // cases. Case order has no effect on dispatch, since each string matches exactly one
            // label.
            case "MCheckListBE1":
                try {
                    List<MCheckListBE1> mCheckListBE1S = tool.mapper.JsonToModel((ArrayList) list, MCheckListBE1.class);
                    Repository<MCheckListBE1> mCheckListBE1Repo = new Repository(context, new MCheckListBE1());
                    mCheckListBE1Repo.bulkAdd((ArrayList<MCheckListBE1>) mCheckListBE1S);
                    return 1;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return 0;
            case "MCheckListBE2":
                try {
                    List<MCheckListBE2> mCheckListBE2S = tool.mapper.JsonToModel((ArrayList) list, MCheckListBE2.class);
                    Repository<MCheckListBE2> mCheckListBE2Repo = new Repository(context, new MCheckListBE2());
                    mCheckListBE2Repo.bulkAdd((ArrayList<MCheckListBE2>) mCheckListBE2S);
                    return 1;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return 0;
            case "MCheckListBE3":
                try {
                    List<MCheckListBE3> mCheckListBE3S = tool.mapper.JsonToModel((ArrayList) list, MCheckListBE3.class);
                    Repository<MCheckListBE3> mCheckListBE3Repo = new Repository(context, new MCheckListBE3());
                    mCheckListBE3Repo.bulkAdd((ArrayList<MCheckListBE3>) mCheckListBE3S);
                    return 1;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return 0;
            case "MCheckListBE4":
                try {
                    List<MCheckListBE4> mCheckListBE4S = tool.mapper.JsonToModel((ArrayList) list, MCheckListBE4.class);
                    Repository<MCheckListBE4> mCheckListBE4Repo = new Repository(context, new MCheckListBE4());
                    mCheckListBE4Repo.bulkAdd((ArrayList<MCheckListBE4>) mCheckListBE4S);
                    return 1;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return 0;
            // CBHE records take the same map-then-bulkAdd path as the other checklists.
            case "MCheckListCBHE":
                try {
                    List<MCheckListCBHE> mCheckListCBHES = tool.mapper.JsonToModel((ArrayList) list, MCheckListCBHE.class);
                    Repository<MCheckListCBHE> mCheckListCBHERepo = new Repository(context, new MCheckListCBHE());
                    mCheckListCBHERepo.bulkAdd((ArrayList<MCheckListCBHE>) mCheckListCBHES);
                    return 1;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return 0;
            // CP1 to CP4 are four independent cases. A failure in one returns 0 for that call only
            // and leaves rows stored by earlier calls for the others as they are.
            case "MCheckListCP1":
                try {
                    List<MCheckListCP1> mCheckListCP1S = tool.mapper.JsonToModel((ArrayList) list, MCheckListCP1.class);
                    Repository<MCheckListCP1> mCheckListCP1Repo = new Repository(context, new MCheckListCP1());
                    mCheckListCP1Repo.bulkAdd((ArrayList<MCheckListCP1>) mCheckListCP1S);
                    return 1;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return 0;
            case "MCheckListCP2":
                try {
                    List<MCheckListCP2> mCheckListCP2S = tool.mapper.JsonToModel((ArrayList) list, MCheckListCP2.class);
                    Repository<MCheckListCP2> mCheckListCP2Repo = new Repository(context, new MCheckListCP2());
                    mCheckListCP2Repo.bulkAdd((ArrayList<MCheckListCP2>) mCheckListCP2S);
                    return 1;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return 0;
            case "MCheckListCP3":
                try {
                    List<MCheckListCP3> mCheckListCP3S = tool.mapper.JsonToModel((ArrayList) list, MCheckListCP3.class);
                    Repository<MCheckListCP3> mCheckListCP3Repo = new Repository(context, new MCheckListCP3());
                    mCheckListCP3Repo.bulkAdd((ArrayList<MCheckListCP3>) mCheckListCP3S);
                    return 1;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return 0;
            case "MCheckListCP4":
                try {
                    List<MCheckListCP4> mCheckListCP4S = tool.mapper.JsonToModel((ArrayList) list, MCheckListCP4.class);
                    Repository<MCheckListCP4> mCheckListCP4Repo = new Repository(context, new MCheckListCP4());
                    mCheckListCP4Repo.bulkAdd((ArrayList<MCheckListCP4>) mCheckListCP4S);
                    return 1;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return 0;
            // ECCD1 to ECCD4 each map to their own model class. Sending one table's records under
            // another's name makes the mapper target the wrong model.
            case "MCheckListECCD1":
                try {
                    List<MCheckListECCD1> mCheckListECCD1S = tool.mapper.JsonToModel((ArrayList) list, MCheckListECCD1.class);
                    Repository<MCheckListECCD1> mCheckListECCD1Repo = new Repository(context, new MCheckListECCD1());
                    mCheckListECCD1Repo.bulkAdd((ArrayList<MCheckListECCD1>) mCheckListECCD1S);
                    return 1;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return 0;
            case "MCheckListECCD2":
                try {
                    List<MCheckListECCD2> mCheckListECCD2S = tool.mapper.JsonToModel((ArrayList) list, MCheckListECCD2.class);
                    Repository<MCheckListECCD2> mCheckListECCD2Repo = new Repository(context, new MCheckListECCD2());
                    mCheckListECCD2Repo.bulkAdd((ArrayList<MCheckListECCD2>) mCheckListECCD2S);
                    return 1;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return 0;
            case "MCheckListECCD3":
                try {
                    List<MCheckListECCD3> mCheckListECCD3S = tool.mapper.JsonToModel((ArrayList) list, MCheckListECCD3.class);
                    Repository<MCheckListECCD3> mCheckListECCD3Repo = new Repository(context, new MCheckListECCD3());
                    mCheckListECCD3Repo.bulkAdd((ArrayList<MCheckListECCD3>) mCheckListECCD3S);
                    return 1;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return 0;
            case "MCheckListECCD4":
                try {
                    List<MCheckListECCD4> mCheckListECCD4S = tool.mapper.JsonToModel((ArrayList) list, MCheckListECCD4.class);
                    Repository<MCheckListECCD4> mCheckListECCD4Repo = new Repository(context, new MCheckListECCD4());
                    mCheckListECCD4Repo.bulkAdd((ArrayList<MCheckListECCD4>) mCheckListECCD4S);
                    return 1;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return 0;
            // MNCHN1 to MNCHN6 follow the same pattern. Each call handles exactly one of them, so
            // six tables need six calls.
            case "MCheckListMNCHN1":
                try {
                    List<MCheckListMNCHN1> mCheckListMNCHN1s = tool.mapper.JsonToModel((ArrayList) list, MCheckListMNCHN1.class);
                    Repository<MCheckListMNCHN1> mCheckListMNCHN1Repo = new Repository(context, new MCheckListMNCHN1());
                    mCheckListMNCHN1Repo.bulkAdd((ArrayList<MCheckListMNCHN1>) mCheckListMNCHN1s);
                    return 1;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return 0;
            case "MCheckListMNCHN2":
                try {
                    List<MCheckListMNCHN2> mCheckListMNCHN2S = tool.mapper.JsonToModel((ArrayList) list, MCheckListMNCHN2.class);
                    Repository<MCheckListMNCHN2> mCheckListMNCHN2Repo = new Repository(context, new MCheckListMNCHN2());
                    mCheckListMNCHN2Repo.bulkAdd((ArrayList<MCheckListMNCHN2>) mCheckListMNCHN2S);
                    return 1;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return 0;
            case "MCheckListMNCHN3":
                try {
                    List<MCheckListMNCHN3> mCheckListMNCHN3S = tool.mapper.JsonToModel((ArrayList) list, MCheckListMNCHN3.class);
                    Repository<MCheckListMNCHN3> mCheckListMNCHN3Repo = new Repository(context, new MCheckListMNCHN3());
                    mCheckListMNCHN3Repo.bulkAdd((ArrayList<MCheckListMNCHN3>) mCheckListMNCHN3S);
                    return 1;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return 0;
            case "MCheckListMNCHN4":
                try {
                    List<MCheckListMNCHN4> mCheckListMNCHN4S = tool.mapper.JsonToModel((ArrayList) list, MCheckListMNCHN4.class);
                    Repository<MCheckListMNCHN4> mCheckListMNCHN4Repo = new Repository(context, new MCheckListMNCHN4());
                    mCheckListMNCHN4Repo.bulkAdd((ArrayList<MCheckListMNCHN4>) mCheckListMNCHN4S);
                    return 1;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return 0;
            case "MCheckListMNCHN5":
                try {
                    List<MCheckListMNCHN5> mCheckListMNCHN5S = tool.mapper.JsonToModel((ArrayList) list, MCheckListMNCHN5.class);
                    Repository<MCheckListMNCHN5> mCheckListMNCHN5Repo = new Repository(context, new MCheckListMNCHN5());
                    mCheckListMNCHN5Repo.bulkAdd((ArrayList<MCheckListMNCHN5>) mCheckListMNCHN5S);
                    return 1;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return 0;
            case "MCheckListMNCHN6":
                try {
                    List<MCheckListMNCHN6> mCheckListMNCHN6S = tool.mapper.JsonToModel((ArrayList) list, MCheckListMNCHN6.class);
                    Repository<MCheckListMNCHN6> mCheckListMNCHN6Repo = new Repository(context, new MCheckListMNCHN6());
                    mCheckListMNCHN6Repo.bulkAdd((ArrayList<MCheckListMNCHN6>) mCheckListMNCHN6S);
                    return 1;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return 0;
            // SHN1 and SHN2 are separate tables, each with its own Repository built per call.
            case "MCheckListSHN1":
                try {
                    List<MCheckListSHN1> mCheckListSHN1S = tool.mapper.JsonToModel((ArrayList) list, MCheckListSHN1.class);
                    Repository<MCheckListSHN1> mCheckListSHN1Repo = new Repository(context, new MCheckListSHN1());
                    mCheckListSHN1Repo.bulkAdd((ArrayList<MCheckListSHN1>) mCheckListSHN1S);
                    return 1;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return 0;
            case "MCheckListSHN2":
                try {
                    List<MCheckListSHN2> mCheckListSHN2S = tool.mapper.JsonToModel((ArrayList) list, MCheckListSHN2.class);
                    Repository<MCheckListSHN2> mCheckListSHN2Repo = new Repository(context, new MCheckListSHN2());
                    mCheckListSHN2Repo.bulkAdd((ArrayList<MCheckListSHN2>) mCheckListSHN2S);
                    return 1;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return 0;
            // MCheckListRC1 is a checklist table, separate from the RcNSchool case above, which
            // stores RcNSchool records.
            case "MCheckListRC1":
                try {
                    List<MCheckListRC1> mCheckListRC1S = tool.mapper.JsonToModel((ArrayList) list, MCheckListRC1.class);
                    Repository<MCheckListRC1> mCheckListRC1Repo = new Repository(context, new MCheckListRC1());
                    mCheckListRC1Repo.bulkAdd((ArrayList<MCheckListRC1>) mCheckListRC1S);
                    return 1;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return 0;
            // SponOps1 and SponOps2 are the last checklist pair before BE5 and BE6.
            case "MCheckListSponOps1":
                try {
                    List<MCheckListSponOps1> mCheckListSponOps1S = tool.mapper.JsonToModel((ArrayList) list, MCheckListSponOps1.class);
                    Repository<MCheckListSponOps1> mCheckListSponOps1Repo = new Repository(context, new MCheckListSponOps1());
                    mCheckListSponOps1Repo.bulkAdd((ArrayList<MCheckListSponOps1>) mCheckListSponOps1S);
                    return 1;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return 0;
            case "MCheckListSponOps2":
                try {
                    List<MCheckListSponOps2> mCheckListSponOps2S = tool.mapper.JsonToModel((ArrayList) list, MCheckListSponOps2.class);
                    Repository<MCheckListSponOps2> mCheckListSponOps2Repo = new Repository(context, new MCheckListSponOps2());
                    mCheckListSponOps2Repo.bulkAdd((ArrayList<MCheckListSponOps2>) mCheckListSponOps2S);
                    return 1;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return 0;
            // BE5 and BE6 come after the other checklists, and that position has no effect on
            // which branch runs.
            case "MCheckListBE5":
                try {
                    List<MCheckListBE5> mCheckListBE5S = tool.mapper.JsonToModel((ArrayList) list, MCheckListBE5.class);
                    Repository<MCheckListBE5> mCheckListBE5Repo = new Repository(context, new MCheckListBE5());
                    mCheckListBE5Repo.bulkAdd((ArrayList<MCheckListBE5>) mCheckListBE5S);
                    return 1;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return 0;

            case "MCheckListBE6":
                try {
                    List<MCheckListBE6> mCheckListBE6S = tool.mapper.JsonToModel((ArrayList) list, MCheckListBE6.class);
                    Repository<MCheckListBE6> mCheckListBE6Repo = new Repository(context, new MCheckListBE6());
                    mCheckListBE6Repo.bulkAdd((ArrayList<MCheckListBE6>) mCheckListBE6S);
                    return 1;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return 0;
            // PushTask records come through list like the checklists and are mapped before any
            // Repository is built.
            case "PushTask":
                try {
                    List<PushTask> pushTasks = tool.mapper.JsonToModel((ArrayList) list, PushTask.class);
                    Repository<PushTask> pushTaskRepository = new Repository(context, new PushTask());
                    // This is the only bulkAdd call here that also receives a column name,
                    // "TaskId"; every other list case passes the list alone.
                    pushTaskRepository.bulkAdd((ArrayList<PushTask>) pushTasks,"TaskId");
                    return 1;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // As in every case, 0 means the push tasks were not stored by this call.
                return 0;

        }
        // Reached only when table matches no case label. Nothing is mapped or stored, yet the
        // result is 1, the same value a successful store returns, so this value alone cannot
        // distinguish an unknown table name from success.
        return 1;
    }
}
