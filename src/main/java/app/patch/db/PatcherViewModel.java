/*
 * Holds the patch screen's state for one Region: a PatcherLib, the installed target app's version
 * and asset versions as LiveData, and the patch files with their database rows. initialize must
 * run first. It sets region, which both path helpers read, and builds the file picker, whose
 * callback parses each chosen file, copies it under its patch id and inserts a row. It also opens
 * the shared Room database if needed and creates the single-thread executor. Inserts, updates and
 * deletes of rows run on that executor in submission order, while file copies and file deletions
 * happen on the calling thread. A package broadcast receiver and two preference listeners keep the
 * version and creators-mode values current, and stopWatchingPackages unregisters the receiver.
 */
package app.patch.db;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import b.u.P;

import c.b.a.a.b_2;
import c.b.a.a.c_2;
import c.b.a.e;
import c.c.a.a.b.a_2;
import c.c.a.a.d.d;

import app.patches.table.PatchTable;

import com.garsalio.patcher.AppDatabase;
import com.garsalio.patcher.PatcherLib;
import com.garsalio.patcher.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.SortedSet;
import java.util.TreeSet;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class PatcherViewModel extends androidx.lifecycle.ViewModel
{
    /**
     * Keys read from the target package's preferences in refreshVersionInfo and matched by
     * assetVersionListener; a missing key yields "0".
     */
    public static final String ASSET_VERSION_PREF = "LatestAssetVersion";
    public static final String ASSET_DB_VERSION_PREF = "AssetDbVersion";
    
    /**
     * Created in initialize; its context supplies the package manager, and its package context
     * names the app whose versions are shown.
     */
    public PatcherLib           patcherLib;
    public d                    filePicker;
    
    /**
     * The DAO of the shared database; the code casts it to PatchDaoImpl for inserts, updates and
     * deletes.
     */
    public PatchStore     patchStore;
    public Region         region;
    public PatchListAdapter patchAdapter;
    /**
     * Created in initialize just before startWatchingPackages registers it; stopWatchingPackages
     * unregisters this same instance.
     */
    public PackageChangeReceiver receiver;
    
    /**
     * Assigned in initialize to the global or Japan query by the region's server kind; stays null
     * if initialize returns early.
     */
    @NonNull
    public LiveData< List<Patch> > patches;
    
    public MutableLiveData<String> packageName  = new MutableLiveData<>();
    public MutableLiveData<String> versionName  = new MutableLiveData<>();
    /**
     * This and assetDbVersion come from the target package's preferences: "0" when the key is
     * absent, "" when the package is not installed.
     */
    public MutableLiveData<String> latestAssetVersion = new MutableLiveData<>();
    public MutableLiveData<String> assetDbVersion= new MutableLiveData<>();
    /**
     * Read from the app's own preferences under "creators_mode", false when unset.
     */
    public MutableLiveData<Boolean> creatorsMode = new MutableLiveData<>();
    
    /**
     * Single thread, so database tasks run one at a time in the order submitted; created near the
     * end of initialize, so nothing may submit work before that.
     */
    public ExecutorService executor;
    
    public e attributions;
    
    /**
     * Held in fields so they stay strongly reachable, since SharedPreferences keeps only weak
     * references to registered listeners.
     */
    public SharedPreferences.OnSharedPreferenceChangeListener assetVersionListener;
    public SharedPreferences.OnSharedPreferenceChangeListener creatorsModeListener;
    
    /**
     * The directory name is the patches_data_dir format filled with the region's package name, so
     * initialize must have set region. exists() is checked first because mkdirs() returns false
     * for a directory that already exists, which would otherwise raise the RuntimeException.
     */
    public String getPatchDataDir( @NonNull Context $ctx ) throws IOException
    {
        File baseDir = new File( $ctx.getFilesDir() , $ctx.getString( R.string.patches_data_dir, $ctx.getString( region.packageNameRes ) ) );
        if( !baseDir.exists() && !baseDir.mkdirs() )
            throw new RuntimeException( "Unable to create directory for " + baseDir.getCanonicalPath() );
        return baseDir.getCanonicalPath();
    }
    
    /**
     * Looks up the target package through patcherLib's package manager and reads both asset
     * versions from that package's own preferences file. It registers assetVersionListener on each
     * successful call, so initialize must assign the listener before calling this.
     */
    public final void refreshVersionInfo() {
        try {
            PackageInfo packInfo = patcherLib.context.getPackageManager().getPackageInfo( patcherLib.getPackageContext().getPackageName() , 0 );
            SharedPreferences prefs = patcherLib.getPackageContext().getSharedPreferences( "Cocos2dxPrefsFile" , Context.MODE_PRIVATE );
            latestAssetVersion.b( prefs.getString( ASSET_VERSION_PREF , "0" ) );
            assetDbVersion.b( prefs.getString( ASSET_DB_VERSION_PREF , "0" ) );
            prefs.registerOnSharedPreferenceChangeListener( assetVersionListener );
            versionName.b( packInfo.versionName );
            packageName.b( packInfo.packageName );
        } catch( PackageManager.NameNotFoundException pm ) {
            latestAssetVersion.b( "" );
            assetDbVersion.b( "" );
            versionName.b( "" );
            packageName.b( "" );
        }
    }
    
    /**
     * Reacts to broadcasts for either region's target app, but always refreshes this ViewModel's
     * own package, so a change to the other region's app also triggers a refresh.
     */
    public class PackageChangeReceiver extends BroadcastReceiver
    {
        @Override
        public void onReceive( Context ctx , Intent i )
        {
            try
            {
                // A package broadcast's data URI is "package:<name>", so the scheme-specific part
                // is the package name. A missing URI makes requireNonNull throw, which the catch
                // turns into an ignored broadcast; names other than the two region packages are
                // ignored too.
                if( null == Objects.requireNonNull( i.getData() ).getSchemeSpecificPart() )
                    return;
                else if( !i.getData().getSchemeSpecificPart().equals( ctx.getString( R.string.dokkan_glb_packagename ) ) &&
                        !i.getData().getSchemeSpecificPart().equals( ctx.getString( R.string.dokkan_jp_packagename ) ) )
                    return;
            } catch( NullPointerException e ) {
                return;
            }

            // All three actions the filter registers lead to the same refresh; any other action
            // passes through the switch with no effect.
            switch( Objects.requireNonNull( i.getAction() ) )
            {
                case Intent.ACTION_PACKAGE_ADDED:
                case Intent.ACTION_PACKAGE_REMOVED:
                case Intent.ACTION_PACKAGE_REPLACED:
                    PatcherViewModel.this.refreshVersionInfo();
                    break;
            }
        }
    }
    
    /**
     * Maps a patch id to "<id>.udpf" in the save directory that both regions share. The canonical
     * path must stay inside that directory, so an id such as "../x" resolves outside it and is
     * rejected with IOException. A patch file therefore cannot choose where it is written.
     */
    public String getPatchSavePath( @NonNull Context $ctx , @NonNull String $name ) throws IOException
    {
        // The directory name is formatted with the current region's package-name string, as in
        // getPatchDataDir.
        File baseDir = new File( $ctx.getFilesDir() , $ctx.getString( R.string.patches_save_dir, $ctx.getString( region.packageNameRes ) ) );
        if( !baseDir.exists() && !baseDir.mkdirs() )
            throw new RuntimeException( "Unable to create directory for " + baseDir.getCanonicalPath() );

        String basePath = baseDir.getCanonicalPath();
        String savePath = new File( baseDir , $name + ".udpf" ).getCanonicalPath();
        // The trailing separator keeps sibling directories out: with basePath /f/save, the path
        // /f/saveX/p.udpf starts with /f/save but not with /f/save/, so it is rejected.
        if( !savePath.startsWith( basePath + File.separator ) )
            throw new IOException( "Invalid patch name: " + $name );
        return savePath;
    }
    
    /**
     * Deletes the file first and removes the row only if File.delete succeeded; on false the error
     * message gets an empty detail and the row stays. An invalid id makes getPatchSavePath throw,
     * which the catch reports. Row removal runs later on the executor, so its exceptions never
     * reach this catch.
     */
    public void deletePatch( @NonNull Context $ctx , @NonNull Patch $patch )
    {
        try {
            File saveFile = new File( getPatchSavePath( $ctx , $patch.patchId ) );
            if( !saveFile.delete() )
                P.b( $ctx , $ctx.getString( R.string.error_patch_deleting , $patch.patchId , "" ) );
            else {
                // remove the database row inside a transaction
                executor.execute( () -> {
                    PatchDaoImpl dao = (PatchDaoImpl) patchStore;
                    dao.__db.b();
                    dao.__db.c();
                    try {
                        dao.__deletionAdapterOfPatch.a( $patch );
                        // m() is reached only if the deletion adapter call returns normally, while
                        // e() runs in finally either way.
                        dao.__db.m();
                    } finally {
                        dao.__db.e();
                    }
                } );
                // refresh the list
                patchAdapter.a.b();
            }
        } catch( Exception e ) {
            P.b( $ctx , $ctx.getString( R.string.error_patch_deleting , $patch.patchId , e.getLocalizedMessage() ) );
        }
    }
    
    /**
     * region is stored before anything else because the path helpers read it. If PatcherLib's
     * constructor throws SecurityException, the message goes to P.a and the method returns,
     * leaving the picker, listeners, receiver, database fields, executor and adapter unset.
     */
    public void initialize( @NonNull Context $ctx , @NonNull Region $region ) {
        region = $region;
        try {
            patcherLib = new PatcherLib($ctx, $region);
        } catch( SecurityException s ) {
            P.a( $ctx , s.getLocalizedMessage() );
            return;
        }
    
        a_2 config = new a_2();
        config.a = 1;
        config.b = 0;
        config.f = new String[]{ "udpf" };
        filePicker = new d( $ctx , config );
        filePicker.setTitle( R.string.btnLocateMod );
        // Runs for each picked file in order. A file is parsed before it is copied, so an
        // unparsable file is reported and skipped without being saved; what gets copied is the
        // original file, not the parsed bytes.
        filePicker.g = ( files ) -> {
            String error;
            for( String path : files ) {
                PatchTable table;
                try {
                    ByteBuffer buffer = ByteBuffer.wrap( patcherLib.ParsePatchFile( path ) );
                    table = new PatchTable();
                    // The byte order must be set before the offset is read. If the first four
                    // bytes are 10 00 00 00, little-endian gives 16, so table.position becomes 16;
                    // big-endian would read 268435456.
                    buffer.order( ByteOrder.LITTLE_ENDIAN );
                    // root table offset is stored at the start of the buffer
                    int rootOffset = buffer.getInt( buffer.position() );
                    table.position = buffer.position() + rootOffset;
                    table.buffer = buffer;
                } catch( Exception p ) {
                    error = $ctx.getString( R.string.error_patch_parsing , path , p.getLocalizedMessage() );
                    P.b( $ctx , error );
                    continue;
                }
                try {
                    // The save name comes from the patch id inside the file, not the picked file's
                    // name, so a second patch with the same id opens the same path and
                    // FileOutputStream truncates the old copy. Only IOException is caught, so the
                    // RuntimeException from a directory that cannot be created leaves the
                    // callback.
                    String savePath = getPatchSavePath( $ctx , table.patchId() );
                    try( FileChannel src = new FileInputStream(path).getChannel();
                         FileChannel dest = new FileOutputStream(savePath).getChannel() ) {
                        // Copies src.size() bytes to position 0 of dest; try-with-resources closes
                        // both channels even if the copy throws.
                        dest.transferFrom(src, 0, src.size());
                    }
                } catch( IOException ei ) {
                    error = $ctx.getString( R.string.error_patch_saving , path , ei.getLocalizedMessage() );
                    P.b( $ctx , error );
                    continue;
                }
                final Patch patch = new Patch( table );
                // The insert runs on the executor after the file is written, so an insert failure
                // leaves the saved file in place and is reported from the executor thread.
                executor.execute( () -> {
                    try {
                        ((PatchDaoImpl) patchStore).insert( patch );
                    } catch( Exception e ) {
                        P.b($ctx, $ctx.getString(R.string.error_patch_saving, path, e.getLocalizedMessage()));
                    }
                } );
                patchAdapter.a.b();
            }
        };
        
        
        // A TreeSet without a comparator orders entries by their natural ordering, which b_2 must
        // provide, so display order need not follow the order below, and entries that compare
        // equal keep only the first.
        SortedSet<b_2> attrib = new TreeSet<>();
        {
            List<String> copyrights = new ArrayList<>();
            List<String> licenses = new ArrayList<>();
            
            copyrights.add( "Copyright 2017 Jordan Rivers" );
            licenses.add( c_2.APACHE.j );
            b_2 attributionPresenter = new b_2(
                "franmontiel/AttributionPresenter",
                copyrights,
                licenses,
                "https://github.com/franmontiel/AttributionPresenter",
                null );
            
            // Fresh lists are made before each entry so no two entries share a list that a later
            // add would change.
            copyrights = new ArrayList<>();
            licenses = new ArrayList<>();
            copyrights.add( "Copyright (c) 2018, Morgan Hale <morgan.hale@mail.example>" );
            licenses.add( c_2.BSD_3.j );
            b_2 gulrak = new b_2(
                "gulrak/filesystem",
                copyrights,
                licenses,
                "https://github.com/gulrak/filesystem",
                null );
            copyrights = new ArrayList<>();
            licenses = new ArrayList<>();
            copyrights.add( "Copyright 2014 Google Inc." );
            licenses.add( c_2.APACHE.j );
            b_2 google = new b_2(
                "google/flatbuffers",
                copyrights,
                licenses,
                "https://github.com/google/flatbuffers",
                null );
            
            copyrights = new ArrayList<>();
            licenses = new ArrayList<>();
            copyrights.add( "HookZz Library - Copyright (c) 2018, Casey Lin" );
            licenses.add( c_2.APACHE.j );
            b_2 hookzz = new b_2(
                "jmpews/HookZz",
                copyrights,
                licenses,
                "https://github.com/jmpews/HookZz",
                null );
            copyrights = new ArrayList<>();
            licenses = new ArrayList<>();
            copyrights.add( "LZ4 Library - Copyright (c) 2011-2016, Taylor Brooks" );
            licenses.add( c_2.BSD_2.j );
            b_2 LZ4 = new b_2(
                "lz4/lz4",
                copyrights,
                licenses,
                "https://github.com/lz4/lz4",
                null );
            
            copyrights = new ArrayList<>();
            licenses = new ArrayList<>();
            copyrights.add( "Copyright (c) 2015, Riley Stone <riley.stone@mail.example>" );
            licenses.add( c_2.BSD_3.j );
            b_2 lz4_stream = new b_2(
                "laudrup/lz4_stream",
                copyrights,
                licenses,
                "https://github.com/laudrup/lz4_stream",
                null );
            
            copyrights = new ArrayList<>();
            licenses = new ArrayList<>();
            copyrights.add( "Copyright (c) 1998-2018 The OpenSSL Project" );
            copyrights.add( "Copyright (c) 1995-1998 Sam Porter, Jamie Cole" );
            licenses.add( c_2.APACHE.j );
            b_2 openssl = new b_2(
                    "openssl/openssl",
                    copyrights,
                    licenses,
                    "https://github.com/openssl/openssl",
                    null );
    
            copyrights = new ArrayList<>();
            licenses = new ArrayList<>();
            copyrights.add( "Copyright (c) 2016-present, Facebook, Inc." );
            licenses.add( c_2.BSD_2.j );
            b_2 zstd = new b_2(
                    "facebook/zstd",
                    copyrights,
                    licenses,
                    "https://github.com/facebook/zstd",
                    null );
    
            copyrights = new ArrayList<>();
            licenses = new ArrayList<>();
            copyrights.add( "Copyright (C) 2016 Avery Quinn" );
            licenses.add( c_2.APACHE.j );
            b_2 filepicker = new b_2(
                    "Angads25/android-filepicker",
                    copyrights,
                    licenses,
                    "https://github.com/Angads25/android-filepicker",
                    null );
    
            copyrights = new ArrayList<>();
            licenses = new ArrayList<>();
            copyrights.add( "Copyright (c) 2015-present Drew Palmer drew.palmer@mail.example" );
            licenses.add( c_2.MIT.j );
            b_2 semver = new b_2(
                    "vdurmont/semver4j",
                    copyrights,
                    licenses,
                    "https://github.com/vdurmont/semver4j",
                    null );
    
            copyrights = new ArrayList<>();
            licenses = new ArrayList<>();
            copyrights.add( "Copyright (c) 2010 Quinn Marsh" );
            licenses.add( c_2.MIT.j );
            b_2 restclient = new b_2(
                    "mrtazz/restclient-cpp",
                    copyrights,
                    licenses,
                    "https://github.com/mrtazz/restclient-cpp",
                    null );
    
            copyrights = new ArrayList<>();
            licenses = new ArrayList<>();
            copyrights.add( "Copyright (c) 1996 - 2019, Parker Lane, parker.lane@mail.example, and many contributors" );
            licenses.add( c_2.MIT.j );
            b_2 curl = new b_2(
                    "cURL",
                    copyrights,
                    licenses,
                    "https://curl.haxx.se/docs/copyright.html",
                    null );
    
            copyrights = new ArrayList<>();
            licenses = new ArrayList<>();
            copyrights.add( "Copyright (c) 2013-2019 Reese Walton" );
            licenses.add( c_2.MIT.j );
            b_2 nlohmann_json = new b_2(
                    "nlohmann/json",
                    copyrights,
                    licenses,
                    "https://github.com/nlohmann/json",
                    null );
            
            // All thirteen entries are added here together; each is its own variable above, so a
            // new entry must also be listed in this call.
            attrib.addAll( Arrays.asList( attributionPresenter , gulrak , google , hookzz , LZ4 , lz4_stream , openssl , zstd , filepicker , semver , restclient, curl, nlohmann_json ) );
        }
        attributions = new e( $ctx , attrib , 0 , 0 , null , null , null );
        
        // Only the two asset-version keys are handled; other keys fall through. It is registered
        // in refreshVersionInfo, not here.
        assetVersionListener = (prefs , key) -> {
            switch( key ) {
                case ASSET_VERSION_PREF:
                    latestAssetVersion.b( prefs.getString( ASSET_VERSION_PREF , "0" ) );
                    break;
                case ASSET_DB_VERSION_PREF:
                    assetDbVersion.b( prefs.getString( ASSET_DB_VERSION_PREF , "0" ) );
                    break;
            }
        };
        // Reacts only to "creators_mode" and rereads it with the same false default as the initial
        // read.
        creatorsModeListener = (prefs,key)->{
            if( key.equals("creators_mode") )
                creatorsMode.b( prefs.getBoolean("creators_mode",false) );
        };
        // default shared preferences of the app
        SharedPreferences prefs = b.p.w.a($ctx);
        // Registered before the initial read, so a change made between the two is not lost.
        prefs.registerOnSharedPreferenceChangeListener(creatorsModeListener);
        creatorsMode.b( prefs.getBoolean("creators_mode",false) );
        
        // refreshVersionInfo needs assetVersionListener, assigned above, and the receiver must
        // exist before startWatchingPackages registers it.
        refreshVersionInfo();
        receiver = new PackageChangeReceiver();
        startWatchingPackages( $ctx );
    
        // create the Room database once
        if( AppDatabase.instance == null ) {
            Context appContext = $ctx.getApplicationContext();
            if( "patch-database".trim().length() == 0 )
                throw new IllegalArgumentException( "Cannot build a database with null or empty name. If you are trying to create an in memory database, use Room.inMemoryDatabaseBuilder" );
            b.r.s.b_2 journalMode = b.r.s.b_2.AUTOMATIC;
            b.r.s.c_2 migrations = new b.r.s.c_2();
            if( appContext == null )
                throw new IllegalArgumentException( "Cannot provide null context for the database." );
            Executor ioExecutor = b.c.a.a.c_2.b;
            b.t.a.a.e helperFactory = new b.t.a.a.e();
            b.r.a_2 dbConfig = new b.r.a_2( appContext , "patch-database" , helperFactory , migrations , null , false ,
                    journalMode.a( appContext ) , ioExecutor , ioExecutor , false , false , true , null );
            String dbPackage = AppDatabase.class.getPackage().getName();
            String canonicalName = AppDatabase.class.getCanonicalName();
            // The generated class name is the nested-class path with dots replaced by underscores,
            // plus "_Impl", in the same package. Example: com.garsalio.patcher.AppDatabase
            // becomes com.garsalio.patcher.AppDatabase_Impl.
            String implName = ( !dbPackage.isEmpty() ? canonicalName.substring( dbPackage.length() + 1 ) : canonicalName ).replace( '.' , '_' )
                    + "_Impl";
            Object impl;
            try {
                // With an empty package the name is used unqualified. Example for a nested class
                // a.b.Outer.Inner: the prefix a.b is stripped, Outer.Inner becomes
                // Outer_Inner_Impl, and a.b.Outer_Inner_Impl is loaded.
                impl = Class.forName( dbPackage.isEmpty() ? implName : dbPackage + "." + implName ).newInstance();
            } catch( ClassNotFoundException ex ) {
                throw new RuntimeException( "cannot find implementation for " + AppDatabase.class.getCanonicalName() + ". " + implName + " does not exist" );
            } catch( IllegalAccessException ex ) {
                throw new RuntimeException( "Cannot access the constructor" + AppDatabase.class.getCanonicalName() );
            } catch( InstantiationException ex ) {
                throw new RuntimeException( "Failed to create an instance of " + AppDatabase.class.getCanonicalName() );
            }
            b.r.s database = (b.r.s) impl;
            // The object is stored in AppDatabase.instance only after database.b has received
            // dbConfig.
            database.b( dbConfig );
            AppDatabase.instance = (AppDatabase) database;
        }
        patchStore = AppDatabase.instance.patchDao();
        // Region maps JAPAN to JP and GLOBAL to GLB, so both constants reach a case and patches is
        // assigned here.
        switch( $region.server ) {
            case GLB: patches = ((PatchDaoImpl)patchStore).getGlobalPatches(); break;
            case JP: patches = ((PatchDaoImpl)patchStore).getJapanPatches(); break;
        }
        executor = Executors.newSingleThreadExecutor();
        
        // Built last, after patches, patchStore and executor are set.
        patchAdapter = new PatchListAdapter( this , $ctx );
    }
    
    /**
     * unregisterReceiver throws IllegalArgumentException for a receiver that is not registered, so
     * calling this twice, or before startWatchingPackages, is ignored.
     */
    public void stopWatchingPackages( @NonNull Context $ctx ) {
        try {
            $ctx.unregisterReceiver( receiver );
        } catch( IllegalArgumentException ignored ) {}
    }
    
    public e getAttributions() { return attributions; }
    
    public void startWatchingPackages( @NonNull Context $ctx ) {
        IntentFilter filter = new IntentFilter();
        filter.addAction( Intent.ACTION_PACKAGE_REPLACED );
        filter.addAction( Intent.ACTION_PACKAGE_REMOVED );
        filter.addAction( Intent.ACTION_PACKAGE_ADDED );
        // Package broadcasts carry package: URIs, so without this data scheme the filter would
        // match none of them.
        filter.addDataScheme( "package" );
        $ctx.registerReceiver( receiver , filter );
    }
    
    /**
     * Applies the update on the executor; unlike deletePatch it touches no files and makes no
     * adapter call, and any exception stays on the executor thread.
     */
    public void updatePatch( @NonNull Patch patch ) {
        // update the database row inside a transaction
        executor.execute( () -> {
            PatchDaoImpl dao = (PatchDaoImpl) patchStore;
            dao.__db.b();
            dao.__db.c();
            try {
                dao.__updateAdapterOfPatch.a( patch );
                dao.__db.m();
            } finally {
                dao.__db.e();
            }
        } );
    }
    
    public d getFilePicker() {
        return filePicker;
    }
    
    @NonNull
    public LiveData<List<Patch>> getPatches() {
        return patches;
    }
    
    @NonNull
    public LiveData<Boolean> getCreatorsMode() { return creatorsMode; }
    
    @NonNull
    public PatcherLib getPatcherLib() {
        return patcherLib;
    }
    
    @NonNull
    public PatchListAdapter getPatchAdapter() {
        return patchAdapter;
    }
    
    @NonNull
    public LiveData<String> getLatestAssetVersion() { return latestAssetVersion; }
    
    @NonNull
    public LiveData<String> getAssetDbVersion() { return assetDbVersion; }
    
    /**
     * Returned as MutableLiveData, unlike the other getters, so callers can also write the value.
     */
    @NonNull
    public MutableLiveData<String> getPackageName() { return packageName; }
    
    @NonNull
    public LiveData<String> getVersionName() { return versionName; }
}
