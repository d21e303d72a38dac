/*
 * Inflates the subscriptions screen's layout and keeps its root scroll view and four child views
 * as fields. inflate builds the view tree without a parent and looks up each child by id through
 * require. A missing child makes it fail at once with the id's resource name, so no binding is
 * ever made with a null view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import net.garvotec.android.apps.myandroidearnings.R;
import net.garvotec.android.commons.uilib.view.GenericRadioButtonsGroup;

/**
 * View binding of layout activity_subscriptions.
 */
public final class SubscriptionsBinding {
    public final ScrollView root;
    public final TextView activitySubscriptionChangeText;
    public final LinearLayout featuresContainer;
    public final GenericRadioButtonsGroup group;
    public final Button subscribeButton;

    public SubscriptionsBinding(ScrollView root, TextView activitySubscriptionChangeText, LinearLayout featuresContainer, GenericRadioButtonsGroup group, Button subscribeButton) {
        this.root = root;
        this.activitySubscriptionChangeText = activitySubscriptionChangeText;
        this.featuresContainer = featuresContainer;
        this.group = group;
        this.subscribeButton = subscribeButton;
    }

    public static SubscriptionsBinding inflate(LayoutInflater inflater) {
        // With a null parent and attach set to false, the tree comes back unattached, and its root
        // must be the ScrollView the cast below expects.
        View view = inflater.inflate(R.layout.activity_subscriptions, null, false);
        return new SubscriptionsBinding((ScrollView) view,
                (TextView) require(view, R.id.activitySubscriptionChangeText),
                (LinearLayout) require(view, R.id.featuresContainer),
                (GenericRadioButtonsGroup) require(view, R.id.group),
                (Button) require(view, R.id.subscribeButton));
    }

    private static View require(View root, int id) {
        View view = root.findViewById(id);
        // A missing id throws with the resource name, for example that of R.id.group, so a layout
        // that lacks a view fails at inflate time.
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }
}
