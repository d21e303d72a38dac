/*
 * Answers accessibility queries and actions for the virtual views inside a chip by reading and
 * updating the ExploreHost it wraps. Focus lookups read the host's hover or keyboard focus id, and
 * performAction changes those ids, redraws the host view and sends accessibility events.
 * Integer.MIN_VALUE stands for no focused virtual view. Actions aimed at id -1 are handed, with
 * the host view, to G_2.j instead of the virtual-view cases.
 */
package app.ui.accessibility;

import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityManager;
import android.view.accessibility.AccessibilityNodeInfo;

import com.google.android.material.chip.Chip;

import i.T_2;

import java.util.WeakHashMap;

import P.G_2;
import P.ViewStore;

import app.nodeinfo.AccessibilityNodeInfoCompat;

import v2.ChipHost;

public final class ChipExploreHelper extends T_2 {
    public final ExploreHost host;

    public ChipExploreHelper(ExploreHost host) {
        super();
        this.host = host;
    }

    @Override
    public final AccessibilityNodeInfoCompat createAccessibilityNodeInfo(int i) {
        AccessibilityNodeInfo obtain = AccessibilityNodeInfo.obtain(host.getVirtualNode(i).a);
        return new AccessibilityNodeInfoCompat(obtain);
    }

    @Override
    public final AccessibilityNodeInfoCompat findFocus(int i) {
        ExploreHost host = this.host;
        int i2;
        // Type 2 is AccessibilityNodeInfo.FOCUS_ACCESSIBILITY, answered from hoverId; any other
        // type, such as input focus (1), reads keyboardFocusId.
        if (i == 2) {
            i2 = host.hoverId;
        } else {
            i2 = host.keyboardFocusId;
        }
        // MIN_VALUE means nothing holds that kind of focus, so null is returned instead of a node.
        if (i2 == Integer.MIN_VALUE) {
            return null;
        }
        return createAccessibilityNodeInfo(i2);
    }

    @Override
    public final boolean performAction(int i, int i2, Bundle bundle) {
        ExploreHost host = this.host;
        View view = host.view;

        if (i != -1) {
            // Action ids are the platform's: 1 focus, 2 clear focus, 64 accessibility focus, 128
            // clear accessibility focus, 16 click.
            switch (i2) {
                case 1:
                    return host.requestFocus(i);
                case 2:
                    return host.clearFocus(i);
                case 64: {
                    AccessibilityManager manager = host.accessibilityManager;
                    boolean enabled = manager.isEnabled();
                    // Accessibility focus is granted only while accessibility and touch
                    // exploration are both on; otherwise the action is refused.
                    if (enabled && manager.isTouchExplorationEnabled()) {
                        int focusedId = host.hoverId;
                        if (focusedId == i) {
                            return false;
                        }
                        // The previous holder is cleared and announced with event 65536 (focus
                        // cleared) before the new one gets 32768 (focused); for example, with
                        // hoverId 0 and a request for 1, view 0 loses focus first, then hoverId
                        // becomes 1.
                        if (focusedId != Integer.MIN_VALUE) {
                            host.hoverId = Integer.MIN_VALUE;
                            host.view.invalidate();
                            host.sendEventForVirtualView(focusedId, 65536);
                        }
                        host.hoverId = i;
                        view.invalidate();
                        host.sendEventForVirtualView(i, 32768);
                        return true;
                    } else
                        return false;
                }
                case 128:
                    // Only the view that currently holds accessibility focus can clear it; a
                    // request for any other id changes nothing.
                    if (i != host.hoverId) {
                        return false;
                    }
                    host.hoverId = Integer.MIN_VALUE;
                    view.invalidate();
                    host.sendEventForVirtualView(i, 65536);
                    return true;
                default: {
                    // Only clicks on the chip body (0) or its close icon (1) are handled here.
                    ChipHost chipHost = (ChipHost) host;
                    boolean listenerInvoked = false;
                    if (i2 == 16) {
                        Chip chip = chipHost.chip;
                        if (i == 0) {
                            return chip.performClick();
                        }
                        // Id 1 plays the click sound even when no listener is set, but reports
                        // success only if a listener ran.
                        if (i == 1) {
                            chip.playSoundEffect(0);
                            View.OnClickListener listener = chip.L;
                            if (listener != null) {
                                listener.onClick(chip);
                                listenerInvoked = true;
                            }
                            if (chip.W) {
                                chip.V.sendEventForVirtualView(1, 1);
                            }
                            return listenerInvoked;
                        }
                    }
                    return listenerInvoked;
                }
            }
        } else {
            WeakHashMap viewStates = ViewStore.viewStates;
            return G_2.j(view, i2, bundle);
        }
    }
}
