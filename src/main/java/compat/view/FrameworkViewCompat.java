/*
 * Thin static wrappers that pass each call unchanged to an Android framework method on
 * VelocityTracker, AccessibilityNodeInfo, AccessibilityEvent, AccessibilityManager, Context,
 * ViewConfiguration or TextView, with no checks or fallbacks added. A caller must only use a
 * wrapper where the running platform provides that method, since a missing method fails at call
 * time.
 */
package compat.view;

import android.content.Context;
import android.graphics.Rect;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.TextView;

/**
 * Holds no state, and every member is static.
 */
public abstract class FrameworkViewCompat {

    public static float getAxisVelocity(VelocityTracker velocityTracker, int axis) {
        return velocityTracker.getAxisVelocity(axis);
    }

    public static void getBoundsInWindow(AccessibilityNodeInfo accessibilityNodeInfo, Rect rect) {
        accessibilityNodeInfo.getBoundsInWindow(rect);
    }

    public static CharSequence getContainerTitle(AccessibilityNodeInfo accessibilityNodeInfo) {
        return accessibilityNodeInfo.getContainerTitle();
    }

    /**
     * Returns a new Context bound to deviceId. The context passed in is left as it was.
     */
    public static Context getDeviceContext(Context context, int deviceId) {
        return context.createDeviceContext(deviceId);
    }

    public static int getDeviceId(Context context) {
        return context.getDeviceId();
    }

    public static AccessibilityNodeInfo.AccessibilityAction getScrollInDirectionAction() {
        return AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_IN_DIRECTION;
    }

    /**
     * Arguments pass through in the framework's order: input device id, motion axis, then input
     * source. The minimum variant below uses the same order.
     */
    public static int getScaledMaximumFlingVelocity(ViewConfiguration viewConfiguration, int inputDeviceId, int axis, int source) {
        return viewConfiguration.getScaledMaximumFlingVelocity(inputDeviceId, axis, source);
    }

    public static int getScaledMinimumFlingVelocity(ViewConfiguration viewConfiguration, int inputDeviceId, int axis, int source) {
        return viewConfiguration.getScaledMinimumFlingVelocity(inputDeviceId, axis, source);
    }

    public static boolean isAccessibilityDataSensitive(AccessibilityNodeInfo accessibilityNodeInfo) {
        return accessibilityNodeInfo.isAccessibilityDataSensitive();
    }

    public static boolean isRequestFromAccessibilityTool(AccessibilityManager accessibilityManager) {
        return accessibilityManager.isRequestFromAccessibilityTool();
    }

    /**
     * The event and node setters each flag only their own object as holding
     * accessibility-sensitive data.
     */
    public static void setEventDataSensitive(AccessibilityEvent accessibilityEvent, boolean sensitive) {
        accessibilityEvent.setAccessibilityDataSensitive(sensitive);
    }

    public static void setNodeDataSensitive(AccessibilityNodeInfo accessibilityNodeInfo, boolean sensitive) {
        accessibilityNodeInfo.setAccessibilityDataSensitive(sensitive);
    }

    /**
     * unit is a TypedValue complex unit applied to lineHeight. For example, an sp unit with 20
     * gives 20 scaled pixels.
     */
    public static void setLineHeightWithUnit(TextView textView, int unit, float lineHeight) {
        textView.setLineHeight(unit, lineHeight);
    }
}
