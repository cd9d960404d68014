/*
 * Manages a member's addresses from the Mine tab: adding them with place search, setting a
 * default, editing and deleting. The add, choose and save helpers each open a screen, fill it or
 * pick from it, then wait for it to finish and go back to the list. Each step is confirmed both by
 * the visible rows and by the server's stored records. Location permission is answered by hand,
 * first with precise location granted, then with only approximate location. The row helpers find
 * controls by their visible text, because rows are read from the list's attached children.
 */
package com.galvonex.custom.business.mine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.view.View;

import com.galvonex.custom.business.address.AddressEditFragment;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class AddressListFragmentTest extends MineTestSupport {
    /** Addresses from Mine: two added (one by POI search), one made default, edited and kept default, the other deleted. */
    @Test
    public void addsSetsDefaultEditsAndDeletes() throws Exception {
        MineFragment mine = openMine();
        mine.binding.layoutAddress.performClick();
        AddressListFragment list = opened(main);
        // A new member has no addresses, so the list starts on its empty view.
        waitFor("the empty list", () -> list.binding.llEmptyView.getVisibility() == View.VISIBLE);

        AddressEditFragment edit = add(list, "张三", "13700000001");
        edit.binding.tvLocation.performClick();
        LocationPOIFragment poi = opened(edit.requireActivity());
        // Precise location is granted here, so the place list fills with nearby places.
        answerLocation(poi, PackageManager.PERMISSION_GRANTED);
        // Fourteen nearby places are what the test server returns for this position.
        waitFor("the places nearby", () -> poi.binding.rvPoi.getAdapter().getItemCount() == 14);
        poi.binding.etSearch.setText("博物馆");
        // Typing into the search field narrows the list to two matches without a separate search
        // action.
        waitFor("the search", () -> poi.binding.rvPoi.getAdapter().getItemCount() == 2);
        choose(poi, 0);
        // Picking a place fills the region line and the detail address from it.
        assertEquals("上海市上海市黄浦区", edit.binding.tvLocation.getText().toString());
        assertEquals("人民大道201号上海博物馆", edit.binding.etDetailAddress.getText().toString());
        save(list, edit, 1);

        AddressEditFragment second = add(list, "李四", "13700000002");
        // The locate icon opens the same place picker, this time without a search.
        second.binding.ivLoc.performClick();
        LocationPOIFragment nearby = opened(second.requireActivity());
        waitFor("the places nearby", () -> nearby.binding.rvPoi.getAdapter().getItemCount() == 14);
        choose(nearby, 0);
        save(list, second, 2);
        // The list shows newest first, so the second address saved is at position 0.
        assertEquals("李四", address(0).get("name").getAsString());

        // Position 1 is the first address added.
        tap(list, 1, "设为默认");
        // Text matching is by substring, so the "设为默认" control already matches; a count of 2 means
        // a separate "默认" label has appeared.
        waitFor("the default label", () -> labels(list, 1, "默认").size() == 2);
        assertEquals(1, address(1).get("isDefault").getAsInt());
        tap(list, 1, "编辑");
        AddressEditFragment change = opened(list.requireActivity());
        change.binding.etName.setText("张三丰");
        // Saving an edit keeps the row count at 2, and the default flag must survive the edit.
        save(list, change, 2);
        assertEquals("张三丰", address(1).get("name").getAsString());
        assertEquals(1, address(1).get("isDefault").getAsInt());

        // Deleting removes the newest address, so the edited default address is the one that
        // remains.
        tap(list, 0, "删除");
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The server record is checked before the row count, so the row count is read after the
        // deletion has been stored.
        waitFor("the deletion", () -> server.records(PHONE, "addresses").size() == 1);
        waitFor("one row", () -> list.binding.rvAddressList.getChildCount() == 1);
        screenshot(list.requireActivity(), "addresses");
    }

    /** Location allowed only as approximate: the screen asked for the precise one, so it says so and finds nothing. */
    @Test
    public void asksAgainWithoutPreciseLocation() throws Exception {
        MineFragment mine = openMine();
        mine.binding.layoutAddress.performClick();
        // The list fragment is only needed to reach the add button, so it is not kept.
        AddressEditFragment edit = add(opened(main), "张三", "13700000001");
        edit.binding.tvLocation.performClick();
        LocationPOIFragment poi = opened(edit.requireActivity());
        // Approximate location is granted and precise is denied.
        answerLocation(poi, PackageManager.PERMISSION_DENIED);
        assertEquals("请开启定位权限", ShadowToast.getTextOfLatestToast());
        // With precise location denied, no place search runs and the list stays empty.
        assertEquals(0, poi.binding.rvPoi.getAdapter().getItemCount());
    }

    /**
     * The helper only opens the edit screen and fills name and phone; the caller sets the place
     * and saves.
     */
    private AddressEditFragment add(AddressListFragment list, String name, String phone) {
        list.binding.btnAddAddress.performClick();
        AddressEditFragment edit = opened(list.requireActivity());
        edit.binding.etName.setText(name);
        edit.binding.etPhone.setText(phone);
        return edit;
    }

    /** The system's answer to the location request: approximate allowed, precise as given. */
    private static void answerLocation(LocationPOIFragment poi, int precise) {
        // The request is read from what the activity recorded, so its code and permission order
        // are the ones the screen used.
        ShadowActivity.PermissionsRequest request = shadowOf(poi.requireActivity()).getLastRequestedPermission();
        // Index 1 must be the precise permission, since the results array below gives the precise
        // answer second.
        assertEquals(android.Manifest.permission.ACCESS_FINE_LOCATION, request.requestedPermissions[1]);
        if (precise == PackageManager.PERMISSION_GRANTED) {
            // Granting at the application level makes later permission checks agree with the
            // result passed below.
            shadowOf(poi.requireActivity().getApplication()).grantPermissions(request.requestedPermissions);
        }
        // The result is delivered to the activity by hand, as Robolectric shows no system dialog.
        poi.requireActivity().onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, precise});
    }

    private static void choose(LocationPOIFragment poi, int position) {
        // The view holder exists only for rows that are laid out, so the position must be on
        // screen.
        poi.binding.rvPoi.findViewHolderForAdapterPosition(position).itemView.performClick();
        // The picker hands the place back by finishing, so its finishing marks the hand-back.
        waitFor("the place handed back", poi.requireActivity()::isFinishing);
    }

    private void save(AddressListFragment list, AddressEditFragment edit, int rows) {
        edit.binding.btnSave.performClick();
        waitFor("the save", edit.requireActivity()::isFinishing);
        // backTo returns the shown screen to the list, which then reloads; the wait checks the new
        // row count.
        backTo(list);
        // Counting attached children works only while every row fits on screen.
        waitFor(rows + " rows", () -> list.binding.rvAddressList.getChildCount() == rows);
    }

    /** Taps the control labelled so in the row (or the row part around the label that takes the tap). */
    private static void tap(AddressListFragment list, int position, String label) {
        // The first view showing the label is taken; tapping fails if no view in the row shows it.
        View view = labels(list, position, label).get(0);
        // The label itself may not be clickable, so the parents are climbed until one has a click
        // listener.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    /** The shown views of the row whose text holds the label. */
    private static ArrayList<View> labels(AddressListFragment list, int position, String label) {
        ArrayList<View> found = new ArrayList<>();
        // getChildAt counts attached views, which equal adapter positions only while the list is
        // unscrolled and fits.
        View row = list.binding.rvAddressList.getChildAt(position);
        // A row that is not attached yet gives an empty result rather than an error.
        if (row != null) {
            row.findViewsWithText(found, label, View.FIND_VIEWS_WITH_TEXT);
        }
        return found;
    }

    /** The member's address on the server at the list's position (newest first). */
    private JsonObject address(int position) {
        JsonArray addresses = server.records(PHONE, "addresses");
        // The server stores addresses oldest first, so with two stored, list position 0 maps to
        // index 1 and position 1 to index 0.
        return addresses.get(addresses.size() - 1 - position).getAsJsonObject();
    }
}
