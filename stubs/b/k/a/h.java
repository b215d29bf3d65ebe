/*
 * Puts the short-named hooks over the platform's android.app.Fragment and its fragment manager,
 * unlike the support library, whose fragment is its own class. Each framework callback runs its
 * hook after the framework's super method.
 */
package b.k.a;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import b.m.D;

/**
 * Stand-in for the support fragment, handing on to the framework's Fragment: each framework
 * callback runs the hook of the short name.
 */
public class h extends Fragment {
    /** The arguments, as m(Bundle) set them. */
    public Bundle g_3;
    /** Set by a hook that does not call through to its super. */
    public boolean E;
    public final D store = new D();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        a(context);
    }

    public void a(Context context) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (this.g_3 == null) {
            this.g_3 = getArguments();
        }
        c(savedInstanceState);
    }

    public void c(Bundle savedInstanceState) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return a(inflater, container, savedInstanceState);
    }

    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        a(view, savedInstanceState);
    }

    public void a(View view, Bundle savedInstanceState) {
    }

    @Override
    public void onResume() {
        super.onResume();
        U();
    }

    public void U() {
    }

    @Override
    public void onPause() {
        super.onPause();
        T();
    }

    public void T() {
    }

    @Override
    public void onStop() {
        super.onStop();
        W();
    }

    public void W() {
    }

    @Override
    public void onDetach() {
        super.onDetach();
        S();
    }

    public void S() {
        this.E = true;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        a(menu, inflater);
    }

    public void a(Menu menu, MenuInflater inflater) {
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return b(item);
    }

    public boolean b(MenuItem item) {
        return false;
    }

    public void f(boolean hasMenu) {
        setHasOptionsMenu(hasMenu);
    }

    public void i(boolean retain) {
        setRetainInstance(retain);
    }

    public void m(Bundle args) {
        setArguments(args);
        this.g_3 = args;
    }

    public i g() {
        return (i) getActivity();
    }

    public D d() {
        return this.store;
    }

    public n m() {
        return new n(getChildFragmentManager());
    }

    public void a(Intent intent, Bundle options) {
        startActivity(intent, options);
    }

    public void a(h target, int requestCode) {
        setTargetFragment(target, requestCode);
    }
}
