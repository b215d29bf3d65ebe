/*
 * Bridges the app to the native patcher-lib library so it can patch another installed app's files
 * and then relaunch that app. The target package comes from the Region. getPackageContext opens
 * that package's context and requires its files directory to be writable. applyPatchesAndRestart
 * kills the target's processes, calls the native ApplyPatches with the patch directory and the
 * selected patch names, and then relaunches the package with extras copied from the shared
 * preferences.
 */
package com.garsalio.patcher;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import app.patch.db.Region;

import b.p.w;

import java.util.List;

public class PatcherLib {

    static {
        // Runs once when the class is initialized, before any native method can be called; if the
        // library is missing, class loading fails.
        System.loadLibrary("patcher-lib");
    }

    public Region region;
    public final Context context;

    public PatcherLib(Context context, Region region) {
        this.context = context;
        this.region = region;
    }

    public final Context getPackageContext() throws PackageManager.NameNotFoundException {
        String packageName = this.region.getPackageName(this.context);
        Context packageContext = this.context.createPackageContext(packageName, Context.CONTEXT_IGNORE_SECURITY);
        // An unwritable files directory becomes a SecurityException here, before any process is
        // killed or patched.
        if (!packageContext.getFilesDir().canWrite()) {
            throw new SecurityException("unable to write to files directory");
        }
        return packageContext;
    }

    public native boolean ApplyPatches(String filePath, String[] patchFileNames);
    public native byte[] ParsePatchFile(String filePath);

    public void applyPatchesAndRestart(String[] selectedPatches, String patchDir) throws PackageManager.NameNotFoundException {
        final String packageName = getPackageContext().getPackageName();
        ActivityManager am = (ActivityManager) this.context.getSystemService(Context.ACTIVITY_SERVICE);

        // The snapshot is taken before killBackgroundProcesses; each process whose name matches
        // the package, ignoring case, is then killed by pid, which also stops processes the
        // background kill left running.
        List<ActivityManager.RunningAppProcessInfo> pids = am.getRunningAppProcesses();

        am.killBackgroundProcesses(packageName);

        for (int i = 0; i < pids.size(); i++) {
            ActivityManager.RunningAppProcessInfo info = pids.get(i);
            if (info.processName.equalsIgnoreCase(packageName)) {
                android.os.Process.killProcess(info.pid);
            }
        }

        boolean patchResult = ApplyPatches(patchDir, selectedPatches);
        // A false result throws and restarts nothing; if the package has no launch intent, the
        // patches stay applied but nothing is started.
        if (!patchResult) {
            throw new RuntimeException("Unable to apply patches to Dokkan");
        } else {
            Intent intent = this.context.getPackageManager().getLaunchIntentForPackage(packageName);
            if (intent != null) {
                Intent restartIntent = Intent.makeRestartActivityTask(intent.getComponent());

                restartIntent.putExtra("isModdingEnabled", true);
                restartIntent.putExtra("patchDirectory", patchDir);

                // Each preference is forwarded under its own extra name and defaults to false or
                // an empty string when unset; the keys must match those the creators settings
                // screen uses, load_decrypted_databse included.
                SharedPreferences prefs = w.a(this.context);

                boolean creatorsMode = prefs.getBoolean("creators_mode", false);
                restartIntent.putExtra("isCreatorsMode", creatorsMode);

                boolean loadLooseFiles = prefs.getBoolean("load_loose_files", false);
                restartIntent.putExtra("loadLooseFiles", loadLooseFiles);
                String loadLooseFilesDir = prefs.getString("load_loose_files_dir", "");
                restartIntent.putExtra("loadLooseFilesDir", loadLooseFilesDir);

                boolean decryptedDb = prefs.getBoolean("load_decrypted_databse", false);
                restartIntent.putExtra("loadDecryptedDatabase", decryptedDb);

                boolean exportLogcat = prefs.getBoolean("export_logcat", false);
                restartIntent.putExtra("exportLogcat", exportLogcat);
                String exportLogcatDir = prefs.getString("export_logcat_dir", "");
                restartIntent.putExtra("exportLogcatDir", exportLogcatDir);

                boolean logFiles = prefs.getBoolean("log_files", false);
                restartIntent.putExtra("logFiles", logFiles);

                boolean logSql = prefs.getBoolean("log_sql", false);
                restartIntent.putExtra("logSql", logSql);

                this.context.startActivity(restartIntent);
            }
        }
    }
}
