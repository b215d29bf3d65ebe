/*
 * Each region ties the target app's package-name string resource to a tab title resource and to
 * the server kind that picks the patch query; the constant order is the tab order in
 * RegionsFragment.
 */
package app.patch.db;

import android.content.Context;

import androidx.annotation.NonNull;

import com.garsalio.patcher.R;

public enum Region
{
    JAPAN( R.string.dokkan_jp_packagename , R.string.dokkan_jp , ServerKind.JP ),
    GLOBAL( R.string.dokkan_glb_packagename , R.string.dokkan_glb , ServerKind.GLB );
    
    public int packageNameRes;
    public int titleRes;
    public ServerKind server;
    
    Region( int packageNameRes , int titleRes , ServerKind server )
    {
        this.packageNameRes = packageNameRes;
        this.titleRes = titleRes;
        this.server = server;
    }
    
    public String getPackageName( @NonNull Context context ) { return context.getString( packageNameRes ); }
}
