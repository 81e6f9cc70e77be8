/*
 * Finds which of the given table classes still hold unsynced rows and, once every check has
 * reported back, starts BackgroundSyncService with that list. sync resets the shared list and
 * counter, then runs one CheckNotSyncedData task per class. Each task counts rows off the main
 * thread and records its result in onPostExecute. The task whose result brings checkedTableCount
 * up to totalTableCount triggers syncAllData.
 */
package base.library.droidTool.dtlib;

import android.os.AsyncTask;

import base.library.droidTool.DroidTool;
import base.library.droidTool.services.BackgroundSyncService;

import java.util.ArrayList;

public class BackgroundSyncManager {
    DroidTool dt;
    ArrayList<Class> allClass = new ArrayList<>();
    /**
     * Number of tasks that have reported; compared with totalTableCount to find the last one.
     */
    int checkedTableCount = 0;
    int totalTableCount = 0;
    String headTitle = "";
    public BackgroundSyncManager(DroidTool dt) {
        this.dt = dt;
    }
    public void sync(String headTitle, Class[] allTable){
        this.headTitle = headTitle;
        if(dt.droidNet.hasConnection()) {
            allClass.clear();
            checkedTableCount = 0;
            // With a null array no task runs and totalTableCount keeps its previous value; with an
            // empty array no task runs either, so syncAllData is never reached.
            if (allTable != null) {
                this.totalTableCount = allTable.length;
                for (Class subClass : allTable) {
                    new CheckNotSyncedData(subClass).execute();
                }
            }
        }
    }
    private void syncAllData(){
        if(dt.droidNet.hasConnection()) {
            if (allClass.size() > 0) {
                // When the API service is already running the start is skipped, and the collected
                // list is not kept for later.
                if (!dt.tools.apiServiceRunning()) {
                    dt.activity.callService(BackgroundSyncService.class,
                            "ItemName",
                            headTitle,
                            "",
                            "",
                            "Object",
                            (ArrayList) allClass,
                            "",
                            false,
                            "",
                            false);
                }
            }
        }
    }
    private class CheckNotSyncedData extends AsyncTask<Void, Void, Boolean> {
        private Class clz;
        public CheckNotSyncedData(Class clz){
            this.clz = clz;
        }
        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }
        @Override
        protected Boolean doInBackground(Void... voids) {
            boolean found = false;
            try {
                // A repository error is printed and treated as no unsynced data, so the table
                // still counts as checked.
                found = dt.tools.getRepo(clz).getNotSyncDataCount()>0? true:false;
            }catch (Exception e){e.printStackTrace();}
            return found;
        }
        @Override
        protected void onPostExecute(Boolean found) {
            super.onPostExecute(found);
            // onPostExecute runs on the main thread, so the counter and list are updated by one
            // task at a time.
            checkedTableCount++;
            if(found){
                allClass.add(clz);
            }
            if(checkedTableCount==totalTableCount){
                syncAllData();
            }
        }
    }
}
