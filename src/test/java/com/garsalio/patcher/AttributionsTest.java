package com.garsalio.patcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AttributionsTest extends AppTestBase {
    @Test
    public void theMenuShowsAllAttributionsSortedByName() throws Exception {
        MainActivity activity = start();

        menu(activity, R.id.btn__menu_oss);

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Open Source Libraries", shadowOf(dialog).getTitle().toString());
        CharSequence[] items = shadowOf(dialog).getItems();
        List<String> names = new ArrayList<>();
        for (CharSequence item : items) {
            names.add(item.toString().split("\n")[0]);
        }
        assertEquals(Arrays.asList("Angads25/android-filepicker", "cURL", "facebook/zstd",
                "franmontiel/AttributionPresenter", "google/flatbuffers", "gulrak/filesystem", "jmpews/HookZz",
                "laudrup/lz4_stream", "lz4/lz4", "mrtazz/restclient-cpp", "nlohmann/json", "openssl/openssl",
                "vdurmont/semver4j"), names);
        assertEquals("openssl/openssl\nCopyright (c) 1998-2018 The OpenSSL Project\n"
                + "Copyright (c) 1995-1998 Sam Porter, Jamie Cole\nApache Version 2.0", items[11].toString());
        // Index 12 is the last of the thirteen items, and only its ending is checked.
        assertTrue(items[12].toString().endsWith("MIT License"));
    }
}
