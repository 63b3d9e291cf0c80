/*
 * Stops an EditText from opening the soft keyboard when it gains focus, and opens the keyboard on
 * request. hideSoftInput picks a setter name by SDK level and calls it through reflection with
 * false. It falls back to InputType.TYPE_NULL when no name applies or the call fails.
 */
package com.ixrotra.new_camera_1580.utils;

import android.content.Context;
import android.os.Build;
import android.text.InputType;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import java.lang.reflect.Method;

public class JokerKeyboardUtil {

    /**
     * 设置禁止  EditText 弹出  系统键盘
     *
     */
    public static void hideSoftInput(EditText editText) {
        String methodName = null;
        // On API 16 and up the method is setShowSoftInputOnFocus, and on API 14 and 15 it is
        // setSoftInputShownOnFocus. Below 14, methodName stays null and the TYPE_NULL branch runs.
        if (Build.VERSION.SDK_INT >= 16) {

            methodName = "setShowSoftInputOnFocus";
        } else if (Build.VERSION.SDK_INT >= 14) {

            methodName = "setSoftInputShownOnFocus";
        }

        if (methodName == null) {
            editText.setInputType(InputType.TYPE_NULL);
        } else {

            Method setShowSoftInputOnFocus;
            try {
                setShowSoftInputOnFocus = EditText.class.getMethod(methodName,
                        boolean.class);
                setShowSoftInputOnFocus.setAccessible(true);
                // Passing false turns off the automatic keyboard on focus. If lookup or invocation
                // throws, the catch falls back to TYPE_NULL.
                setShowSoftInputOnFocus.invoke(editText, false);
            } catch (Exception e) {
                editText.setInputType(InputType.TYPE_NULL);
                e.printStackTrace();
            }

        }
    }
    /**
     * 显示键盘
     *
     */
    public static void showSoftInput(EditText editText){
        InputMethodManager imm = (InputMethodManager)  editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Flag 0 sends a plain show request for this EditText to the input method manager.
        imm.showSoftInput(editText, 0);
    }
}
