/*
 * Exports a shipped two-line order from its detail toolbar and reads the spreadsheet back with
 * jxl. The content resolver's output for the expected Downloads row is captured in memory. That
 * lets the test check that the share chooser carries the same Uri with the Excel type, and that
 * the header, column titles, item lines and total sit in the expected cells.
 */
package com.galvonex.custom.business.order;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import jxl.Cell;
import jxl.Sheet;
import jxl.Workbook;

import org.junit.Test;

public class ExcelExportTest extends OrderJobSupport {

    /**
     * Reads the first ten cells of a sheet row as text, padding with empty strings where jxl
     * returns a shorter row, so whole rows can be compared with assertArrayEquals.
     */
    private static String[] row(Sheet sheet, int row) {
        String[] texts = new String[10];
        Cell[] cells = sheet.getRow(row);
        for (int column = 0; column < 10; column++) {
            texts[column] = column < cells.length ? cells[column].getContents() : "";
        }
        return texts;
    }

    @Test
    public void exportWritesTheOrderLinesAndSharesTheFile() throws Exception {
        logInMember();
        String orderId = placeOrder(102, 3, 103, 1);
        moveTo(orderId, 3);
        OrderListFragment list = openOrdersTab();
        OrderDetailFragment detail = openDetail(list, orderId);
        // The Downloads entry the export makes (the first of this run) is kept here.
        ByteArrayOutputStream xls = new ByteArrayOutputStream();
        Uri saved = Uri.withAppendedPath(MediaStore.Downloads.EXTERNAL_CONTENT_URI, "1");
        shadowOf(detail.getActivity().getContentResolver()).registerOutputStream(saved, xls);

        detail.binding.toolbarLayout.tvRightText.performClick();
        Intent chooser = shadowOf(detail.getActivity()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("application/vnd.ms-excel", share.getType());
        assertEquals(saved, share.getParcelableExtra(Intent.EXTRA_STREAM));

        // jxl's getCell takes the column first and then the row, so (2, 1) is the third column of
        // the second row.
        Sheet sheet = Workbook.getWorkbook(new ByteArrayInputStream(xls.toByteArray())).getSheet(0);
        assertEquals("订单编号：" + order(orderId).get("orderNo").getAsString(), sheet.getCell(2, 1).getContents());
        assertEquals("制单人：用户0008", sheet.getCell(4, 1).getContents());
        assertEquals("客户：用户0008", sheet.getCell(0, 2).getContents());
        assertEquals("电话：" + PHONE, sheet.getCell(2, 2).getContents());
        assertEquals("联系人：张三", sheet.getCell(4, 2).getContents());
        assertArrayEquals(new String[]{"序号", "商品名称", "", "品牌", "规格型号", "单位", "数量", "单价", "金额", "备注"}, row(sheet, 3));
        assertArrayEquals(new String[]{"1", "PPR直接头", "", "伟星", "dn20", "个", "3.00", "1.20", "3.60", ""}, row(sheet, 4));
        assertArrayEquals(new String[]{"2", "PVC排水管", "", "联塑", "dn110 4米", "根", "1.00", "45.00", "45.00", ""}, row(sheet, 5));
        // The total is the sum of the line amounts: 3 × 1.20 = 3.60 plus 1 × 45.00 = 45.00 gives
        // 48.60, in the ninth column under the last line.
        assertEquals("48.60", sheet.getCell(8, 6).getContents());
    }
}
