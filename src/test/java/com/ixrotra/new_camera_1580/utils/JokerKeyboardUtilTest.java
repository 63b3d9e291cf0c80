package com.ixrotra.new_camera_1580.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.text.InputType;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class JokerKeyboardUtilTest {

    @Test
    public void hideKeepsTheKeyboardOffFocusAndShowAsksForIt() {
        Context context = RuntimeEnvironment.getApplication();
        EditText edit = new EditText(context);

        JokerKeyboardUtil.hideSoftInput(edit);
        assertFalse(edit.getShowSoftInputOnFocus());
        assertNotEquals(InputType.TYPE_NULL, edit.getInputType());

        JokerKeyboardUtil.showSoftInput(edit);
        assertTrue(shadowOf((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE)).isSoftInputVisible());
    }
}
