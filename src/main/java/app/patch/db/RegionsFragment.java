/*
 * Shows a tab strip over a pager with one PatchListFragment per Region, in Region.values() order.
 * The host context must implement PatcherFragmentListener, and that same object serves as the
 * Context the pager adapter uses for tab titles.
 */
package app.patch.db;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import b.k.a.A;
import b.k.a.h;
import b.k.a.n;

import com.google.android.material.tabs.TabLayout;
import com.garsalio.patcher.R;

/**
 * Fragment showing one tab per game region.
 */
public class RegionsFragment extends h
{
    public PatcherFragmentListener listener;
    
    public interface PatcherFragmentListener
    {
        
    }
    
    public RegionsFragment() {/* Required empty public constructor */}
    
    @Override
    public void a( @NonNull Context context )
    {
        super.a( context );
        // A host that does not implement the listener fails here at attach, before any view is
        // built.
        if( context instanceof PatcherFragmentListener )
            listener =  (PatcherFragmentListener) context;
        else throw new RuntimeException( context.toString() + " must implement PatcherFragmentListener" );
    }
    
    @Override
    public void c( @Nullable Bundle savedInstanceState )
    {
        super.c( savedInstanceState );
        i( true );
    }
    
    @NonNull
    @Override
    public View a( @NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState )
    {
        View v = inflater.inflate( R.layout.patcher_regions , container , false);
    
        TabLayout tabs = v.findViewById( R.id.tabs );
        ViewPager pager = v.findViewById( R.id.viewpager );
        // listener is the Context given to a() above, so the cast succeeds while attached; S()
        // later sets it to null.
        pager.setAdapter( new RegionsPagerAdapter( (Context)listener , m() ) );
        tabs.setupWithViewPager( pager );
        return v;
    }
    
    @Override
    public void S() {
        E = true;
        listener = null;
    }
    
    public static class RegionsPagerAdapter extends A
    {
        public Context context;
        
        public RegionsPagerAdapter( Context c , n fm )
        {
            super( fm );
            context = c;
        }
    
        @Nullable
        @Override
        public CharSequence a( int position )
        {
            // position indexes Region.values(), so tab 0 is JAPAN and tab 1 is GLOBAL; a() returns
            // the same array's length, keeping positions in range.
            Region r = Region.values()[ position ];
            return context.getString( r.titleRes );
        }
    
        @Override
        public int a() { return Region.values().length; }
    
        @Override
        public h c( int position )
        {
            Bundle args = new Bundle();
            // The Region goes in as a Serializable argument under "region"; enum constants
            // serialize by name, so reading it back yields the same constant.
            args.putSerializable( "region" , Region.values()[ position ] );
            h page = new PatchListFragment();
            page.m( args );
            return page;
        }
    }
}
