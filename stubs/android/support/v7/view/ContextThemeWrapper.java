// Stand-in for the old support library theme wrapper that jiaozivideoplayer names.
package android.support.v7.view;

public class ContextThemeWrapper extends android.view.ContextThemeWrapper {
}
