/*
 * Builds a one-sheet .xls sales slip from order header fields, a list of OrderItem rows and two
 * optional fees, saves it into the public Download collection, then opens a share chooser for it.
 * exportExcel picks the storage path by API level. On Android 10 and later it writes through a
 * MediaStore Downloads entry; on older versions it writes a plain file. Each branch lays out the
 * same sequence of title, info rows, column headers, item rows, fee rows and total. The four
 * create*Format factories supply the cell styles both branches use. Exceptions raised during the
 * export are caught and reported with a Toast instead of propagating.
 */
package com.galvonex.custom.business.order;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import jxl.Workbook;
import jxl.format.Alignment;
import jxl.format.Border;
import jxl.format.BorderLineStyle;
import jxl.format.Colour;
import jxl.format.VerticalAlignment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import jxl.write.Label;
import jxl.write.WritableCellFormat;
import jxl.write.WritableFont;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;

/**
 * Excel 导出工具类
 */
public class ExcelExportUtils {

    /**
     * 导出订单到 Excel（自动保存到系统 Download 目录）
     * @param orderNo 订单号
     * @param customerName 客户名称
     * @param orderDate 订单日期
     * @param goodsList 商品列表
     */
    public static void exportExcel(Context context, String orderNo, String customerName,
                                   String orderDate, String customerPhone, String contactPerson, String operator, List<OrderItem> goodsList, BigDecimal freight, BigDecimal handlingFee) {
        // Wraps both branches so that any exception, including those rethrown by the inner cleanup
        // handlers, ends in the failure Toast below. Callers get no return value or exception that
        // tells success from failure.
        try {
            // The 14-digit yyyyMMddHHmmss stamp makes names for the same order differ between
            // exports made in different seconds; for order number SO1 the name has the form
            // 销货单_SO1_<stamp>.xls.
            String fileName = "销货单_" + orderNo + "_" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + ".xls";
            
            // Android 10+ 使用 MediaStore API，旧版本使用传统文件 API
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // Android 10+ 使用 MediaStore
                ContentValues values = new ContentValues();
                // These three columns make MediaStore place the new entry in the shared Download
                // folder with the legacy Excel MIME type, without building a file path.
                values.put(MediaStore.Downloads.DISPLAY_NAME, fileName);
                values.put(MediaStore.Downloads.MIME_TYPE, "application/vnd.ms-excel");
                values.put(MediaStore.Downloads.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS);
                
                // insert only creates the entry; the bytes are written later through
                // openOutputStream on the returned URI.
                Uri uri = context.getContentResolver().insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, values);
                
                // A null URI means the provider did not create the entry, so the method stops with
                // a Toast and never reaches the share step.
                if (uri == null) {
                    Toast.makeText(context, "无法创建文件", Toast.LENGTH_SHORT).show();
                    return;
                }
                
                OutputStream os = context.getContentResolver().openOutputStream(uri);
                if (os == null) {
                    Toast.makeText(context, "无法写入文件", Toast.LENGTH_SHORT).show();
                    return;
                }
                
                // Everything that writes into os sits in this try, so a failure can close the
                // stream and remove the half-written Download entry before the error is reported.
                try {
                // The workbook is built against os, and the sheet content is sent to the stream by
                // workbook.write() near the end of the block.
                WritableWorkbook workbook = Workbook.createWorkbook(os);
                WritableSheet sheet = workbook.createSheet("销货单", 0);
                
                // Fresh format objects are built for each export. The title, gray header, bordered
                // body and bold footer styles go to row 0, row 3, the info, item and fee rows, and
                // the total row.
                WritableCellFormat titleFormat = createTitleFormat();
                WritableCellFormat headerFormat = createGrayHeaderFormat();
                WritableCellFormat contentFormat = createBodyFormat();
                WritableCellFormat footerFormat = createBoldHeaderFormat();
                
                // === 标题 ===
                sheet.mergeCells(0, 0, 9, 0);
                sheet.addCell(new Label(0, 0, "销货单", titleFormat));
                // jxl row heights are in twentieths of a point, so 800 gives a 40-point title row
                // and the 500 used below gives 25-point rows.
                sheet.setRowView(0, 800);

                // === 日期、订单编号、制单人 ===
                sheet.mergeCells(0, 1, 1, 1);
                // Rows 1 and 2 pair columns 0–1, 2–3 and 4–5 into three merged label cells.
                // mergeCells takes column, row, column, row, and the text goes into the top-left
                // cell of each range.
                sheet.addCell(new Label(0, 1, "日期：" + orderDate, contentFormat));
                sheet.mergeCells(2, 1, 3, 1);
                sheet.addCell(new Label(2, 1, "订单编号：" + orderNo, contentFormat));
                sheet.mergeCells(4, 1, 5, 1);
                sheet.addCell(new Label(4, 1, "制单人：" + operator, contentFormat));
                // Columns 6 to 9 get empty labels only so they carry the bordered body format,
                // which lets the box around the info rows reach the last column.
                sheet.addCell(new Label(6, 1, "", contentFormat));
                sheet.addCell(new Label(7, 1, "", contentFormat));
                sheet.addCell(new Label(8, 1, "", contentFormat));
                sheet.addCell(new Label(9, 1, "", contentFormat));
                sheet.setRowView(1, 500);

                // === 客户信息 ===
                sheet.mergeCells(0, 2, 1, 2);
                sheet.addCell(new Label(0, 2, "客户：" + customerName, contentFormat));
                sheet.mergeCells(2, 2, 3, 2);
                sheet.addCell(new Label(2, 2, "电话：" + customerPhone, contentFormat));
                sheet.mergeCells(4, 2, 5, 2);
                sheet.addCell(new Label(4, 2, "联系人：" + contactPerson, contentFormat));
                sheet.addCell(new Label(6, 2, "", contentFormat));
                sheet.addCell(new Label(7, 2, "", contentFormat));
                sheet.addCell(new Label(8, 2, "", contentFormat));
                sheet.addCell(new Label(9, 2, "", contentFormat));
                sheet.setRowView(2, 500);

                // === 表头 ===
                int headerRow = 3;
                // Row 3 holds the column headers; the product-name header spans columns 1–2 to
                // line up with the merged name cell of every item row.
                sheet.addCell(new Label(0, headerRow, "序号", headerFormat));
                sheet.addCell(new Label(1, headerRow, "商品名称", headerFormat));
                sheet.mergeCells(1, headerRow, 2, headerRow);
                sheet.addCell(new Label(1, headerRow, "商品名称", headerFormat));
                sheet.addCell(new Label(3, headerRow, "品牌", headerFormat));
                sheet.addCell(new Label(4, headerRow, "规格型号", headerFormat));
                sheet.addCell(new Label(5, headerRow, "单位", headerFormat));
                sheet.addCell(new Label(6, headerRow, "数量", headerFormat));
                sheet.addCell(new Label(7, headerRow, "单价", headerFormat));
                sheet.addCell(new Label(8, headerRow, "金额", headerFormat));
                sheet.addCell(new Label(9, headerRow, "备注", headerFormat));
                sheet.setRowView(headerRow, 550);

                // === 商品明细 ===
                int dataRow = headerRow + 1;
                // Item rows start at row 4 and are numbered from 1 in column 0. With three items
                // they fill rows 4 to 6 and dataRow ends at 7, where the fee rows or the total row
                // go next.
                int index = 1;
                for (OrderItem item : goodsList) {
                    sheet.addCell(new Label(0, dataRow, String.valueOf(index), contentFormat));
                    sheet.mergeCells(1, dataRow, 2, dataRow);
                    // 清理商品名称，移除控制字符和特殊字符
                    String goodsName = item.getGoodsName();
                    if (goodsName != null) {
                        // Keeps only ASCII letters, digits and underscore, the CJK range,
                        // parentheses, hyphen, asterisk and dot. Spaces are outside that set too,
                        // so 螺丝 M6*20 (镀锌) becomes 螺丝M6*20(镀锌).
                        goodsName = goodsName.replaceAll("[^\\w\\u4e00-\\u9fa5\\(\\)\\-\\*\\.]", "").replaceAll("\\s+", " ");
                    } else {
                        goodsName = "";
                    }
                    sheet.addCell(new Label(1, dataRow, goodsName, contentFormat));
                    // Brand, spec and unit are passed to Label as they are, without the null
                    // replacement applied to the name and remark.
                    sheet.addCell(new Label(3, dataRow, item.getBrandName(), contentFormat));
                    sheet.addCell(new Label(4, dataRow, item.getSpecModel(), contentFormat));
                    sheet.addCell(new Label(5, dataRow, item.getUnit(), contentFormat));
                    // Numbers are written as text labels rounded to two decimals, so a quantity of
                    // 3.5 shows as 3.50 and the spreadsheet does not treat these cells as numeric.
                    sheet.addCell(new Label(6, dataRow, String.format("%.2f", item.getQuantity()), contentFormat));
                    sheet.addCell(new Label(7, dataRow, String.format("%.2f", item.getUnitPrice()), contentFormat));
                    sheet.addCell(new Label(8, dataRow, String.format("%.2f", item.getAmount()), contentFormat));
                    sheet.addCell(new Label(9, dataRow, item.getRemark() != null ? item.getRemark() : "", contentFormat));
                    sheet.setRowView(dataRow, 500);
                    dataRow++;
                    index++;
                }

                // === 运费 ===
                if (freight != null && freight.compareTo(BigDecimal.ZERO) > 0) {
                    // A fee row appears only for a non-null fee above zero. It reuses the item-row
                    // layout with its name in the merged 1–2 cell and blank bordered cells
                    // elsewhere, but has no sequence number.
                    sheet.addCell(new Label(0, dataRow, "", contentFormat));
                    sheet.mergeCells(1, dataRow, 2, dataRow);
                    sheet.addCell(new Label(1, dataRow, "运费", contentFormat));
                    sheet.addCell(new Label(3, dataRow, "", contentFormat));
                    sheet.addCell(new Label(4, dataRow, "", contentFormat));
                    sheet.addCell(new Label(5, dataRow, "", contentFormat));
                    // A fee is shown as quantity 1.00 with unit price and amount both equal to the
                    // fee, so freight of 20 reads 1.00, 20.00, 20.00.
                    sheet.addCell(new Label(6, dataRow, "1.00", contentFormat));
                    sheet.addCell(new Label(7, dataRow, String.format("%.2f", freight), contentFormat));
                    sheet.addCell(new Label(8, dataRow, String.format("%.2f", freight), contentFormat));
                    sheet.addCell(new Label(9, dataRow, "", contentFormat));
                    sheet.setRowView(dataRow, 500);
                    dataRow++;
                }

                // === 搬运费 ===
                if (handlingFee != null && handlingFee.compareTo(BigDecimal.ZERO) > 0) {
                    sheet.addCell(new Label(0, dataRow, "", contentFormat));
                    sheet.mergeCells(1, dataRow, 2, dataRow);
                    sheet.addCell(new Label(1, dataRow, "搬运费", contentFormat));
                    sheet.addCell(new Label(3, dataRow, "", contentFormat));
                    sheet.addCell(new Label(4, dataRow, "", contentFormat));
                    sheet.addCell(new Label(5, dataRow, "", contentFormat));
                    sheet.addCell(new Label(6, dataRow, "1.00", contentFormat));
                    sheet.addCell(new Label(7, dataRow, String.format("%.2f", handlingFee), contentFormat));
                    sheet.addCell(new Label(8, dataRow, String.format("%.2f", handlingFee), contentFormat));
                    sheet.addCell(new Label(9, dataRow, "", contentFormat));
                    sheet.setRowView(dataRow, 500);
                    dataRow++;
                }

                // === 统计 ===
                BigDecimal total = BigDecimal.ZERO;
                // The total sums each item's stored amount, not quantity times unit price, so the
                // quantity and price columns do not feed into it.
                for (OrderItem item : goodsList) {
                    total = total.add(item.getAmount());
                }
                // Fees are added whenever they are non-null, independent of the above-zero test
                // that decides whether their rows are printed.
                if (freight != null) {
                    total = total.add(freight);
                }
                if (handlingFee != null) {
                    total = total.add(handlingFee);
                }
                // The total row merges columns 0–7 under the label and puts the sum in the amount
                // column. Items of 100.00 and 50.50 with freight 20 and no handling fee give
                // 170.50.
                sheet.mergeCells(0, dataRow, 7, dataRow);
                sheet.addCell(new Label(0, dataRow, "合计", footerFormat));
                sheet.addCell(new Label(8, dataRow, String.format("%.2f", total), footerFormat));
                sheet.addCell(new Label(9, dataRow, "", footerFormat));
                sheet.setRowView(dataRow, 500);

                // === 列宽 ===
                sheet.setColumnView(0, 10);   // 序列
                // jxl column widths are in characters; columns 1 and 2 together form the merged
                // name cell, 60 characters wide.
                sheet.setColumnView(1, 35);   // 商品名称
                sheet.setColumnView(2, 25);
                sheet.setColumnView(3, 15);   // 品牌
                sheet.setColumnView(4, 20);   // 规格型号
                sheet.setColumnView(5, 10);   // 单位
                sheet.setColumnView(6, 12);   // 数量
                sheet.setColumnView(7, 12);   // 单价
                sheet.setColumnView(8, 15);   // 金额
                sheet.setColumnView(9, 15);   // 备注

                // write() serialises the sheet into os and must come before workbook.close(). The
                // stream is then flushed and closed so the MediaStore entry holds the complete
                // file before it is shared.
                workbook.write();
                workbook.close();
                os.flush();
                os.close();
                } catch (Exception e) {
                    // The close is attempted and its own error ignored, so the original exception
                    // is the one that reaches the outer handler.
                    try {
                        os.close();
                    } catch (Exception ignored) {
                    }
                    // Removes the Download entry inserted above, so a failed export leaves no
                    // partial .xls behind.
                    context.getContentResolver().delete(uri, null, null);
                    throw e;
                }

                // Reached only when the inner block finished without an exception, so the URI now
                // refers to a complete file.
                Toast.makeText(context, "导出成功！已保存到 Download 目录", Toast.LENGTH_LONG).show();
                
                // 分享文件（使用 MediaStore URI）
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                // The MediaStore content URI goes straight into EXTRA_STREAM; the subject reuses
                // the order number without the timestamp.
                shareIntent.setType("application/vnd.ms-excel");
                shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, "销货单_" + orderNo);
                // NEW_TASK lets startActivity work when context is not an Activity, and the read
                // grant below lets the chosen app open the URI.
                shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                context.startActivity(Intent.createChooser(shareIntent, "分享 Excel 文件"));
            } else {
                // Android 9 及以下使用传统方式
                File downloadDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
                // On these versions the public Download folder is created if absent before the
                // file is opened.
                if (!downloadDir.exists()) {
                    downloadDir.mkdirs();
                }
                File excelFile = new File(downloadDir, fileName);
                
                // Opening the stream creates or truncates the file. A failure here is outside the
                // inner try and goes straight to the outer handler.
                FileOutputStream fos = new FileOutputStream(excelFile);
                try {
                // From here the title, info, header and item rows are built exactly as in the
                // MediaStore branch, so a layout change to those rows has to be made in both
                // places.
                WritableWorkbook workbook = Workbook.createWorkbook(fos);
                WritableSheet sheet = workbook.createSheet("销货单", 0);
                
                WritableCellFormat titleFormat = createTitleFormat();
                WritableCellFormat headerFormat = createGrayHeaderFormat();
                WritableCellFormat contentFormat = createBodyFormat();
                WritableCellFormat footerFormat = createBoldHeaderFormat();
                
                // === 标题 ===
                sheet.mergeCells(0, 0, 9, 0);
                sheet.addCell(new Label(0, 0, "销货单", titleFormat));
                sheet.setRowView(0, 800);

                // === 日期、订单编号、制单人 ===
                sheet.mergeCells(0, 1, 1, 1);
                sheet.addCell(new Label(0, 1, "日期：" + orderDate, contentFormat));
                sheet.mergeCells(2, 1, 3, 1);
                sheet.addCell(new Label(2, 1, "订单编号：" + orderNo, contentFormat));
                sheet.mergeCells(4, 1, 5, 1);
                sheet.addCell(new Label(4, 1, "制单人：" + operator, contentFormat));
                sheet.addCell(new Label(6, 1, "", contentFormat));
                sheet.addCell(new Label(7, 1, "", contentFormat));
                sheet.addCell(new Label(8, 1, "", contentFormat));
                sheet.addCell(new Label(9, 1, "", contentFormat));
                sheet.setRowView(1, 500);

                // === 客户信息 ===
                sheet.mergeCells(0, 2, 1, 2);
                sheet.addCell(new Label(0, 2, "客户：" + customerName, contentFormat));
                sheet.mergeCells(2, 2, 3, 2);
                sheet.addCell(new Label(2, 2, "电话：" + customerPhone, contentFormat));
                sheet.mergeCells(4, 2, 5, 2);
                sheet.addCell(new Label(4, 2, "联系人：" + contactPerson, contentFormat));
                sheet.addCell(new Label(6, 2, "", contentFormat));
                sheet.addCell(new Label(7, 2, "", contentFormat));
                sheet.addCell(new Label(8, 2, "", contentFormat));
                sheet.addCell(new Label(9, 2, "", contentFormat));
                sheet.setRowView(2, 500);

                // === 表头 ===
                int headerRow = 3;
                sheet.addCell(new Label(0, headerRow, "序号", headerFormat));
                sheet.addCell(new Label(1, headerRow, "商品名称", headerFormat));
                sheet.mergeCells(1, headerRow, 2, headerRow);
                sheet.addCell(new Label(1, headerRow, "商品名称", headerFormat));
                sheet.addCell(new Label(3, headerRow, "品牌", headerFormat));
                sheet.addCell(new Label(4, headerRow, "规格型号", headerFormat));
                sheet.addCell(new Label(5, headerRow, "单位", headerFormat));
                sheet.addCell(new Label(6, headerRow, "数量", headerFormat));
                sheet.addCell(new Label(7, headerRow, "单价", headerFormat));
                sheet.addCell(new Label(8, headerRow, "金额", headerFormat));
                sheet.addCell(new Label(9, headerRow, "备注", headerFormat));
                sheet.setRowView(headerRow, 550);

                // === 商品明细 ===
                int dataRow = headerRow + 1;
                int index = 1;
                for (OrderItem item : goodsList) {
                    sheet.addCell(new Label(0, dataRow, String.valueOf(index), contentFormat));
                    sheet.mergeCells(1, dataRow, 2, dataRow);
                    // 清理商品名称，移除控制字符和特殊字符
                    String goodsName = item.getGoodsName();
                    if (goodsName != null) {
                        goodsName = goodsName.replaceAll("[^\\w\\u4e00-\\u9fa5\\(\\)\\-\\*\\.]", "").replaceAll("\\s+", " ");
                    } else {
                        goodsName = "";
                    }
                    sheet.addCell(new Label(1, dataRow, goodsName, contentFormat));
                    sheet.addCell(new Label(3, dataRow, item.getBrandName(), contentFormat));
                    sheet.addCell(new Label(4, dataRow, item.getSpecModel(), contentFormat));
                    sheet.addCell(new Label(5, dataRow, item.getUnit(), contentFormat));
                    sheet.addCell(new Label(6, dataRow, String.format("%.2f", item.getQuantity()), contentFormat));
                    sheet.addCell(new Label(7, dataRow, String.format("%.2f", item.getUnitPrice()), contentFormat));
                    sheet.addCell(new Label(8, dataRow, String.format("%.2f", item.getAmount()), contentFormat));
                    sheet.addCell(new Label(9, dataRow, item.getRemark() != null ? item.getRemark() : "", contentFormat));
                    sheet.setRowView(dataRow, 500);
                    dataRow++;
                    index++;
                }

                // === 运费 ===
                if (freight != null && freight.compareTo(BigDecimal.ZERO) > 0) {
                    // In this branch a fee row writes only the merged name cell and the quantity,
                    // price and amount cells; columns 0, 3, 4, 5 and 9 of that row get no cell.
                    sheet.mergeCells(1, dataRow, 2, dataRow);
                    sheet.addCell(new Label(1, dataRow, "运费", contentFormat));
                    sheet.addCell(new Label(6, dataRow, "1.00", contentFormat));
                    sheet.addCell(new Label(7, dataRow, String.format("%.2f", freight), contentFormat));
                    sheet.addCell(new Label(8, dataRow, String.format("%.2f", freight), contentFormat));
                    sheet.setRowView(dataRow, 500);
                    dataRow++;
                }

                // === 搬运费 ===
                if (handlingFee != null && handlingFee.compareTo(BigDecimal.ZERO) > 0) {
                    sheet.mergeCells(1, dataRow, 2, dataRow);
                    sheet.addCell(new Label(1, dataRow, "搬运费", contentFormat));
                    sheet.addCell(new Label(6, dataRow, "1.00", contentFormat));
                    sheet.addCell(new Label(7, dataRow, String.format("%.2f", handlingFee), contentFormat));
                    sheet.addCell(new Label(8, dataRow, String.format("%.2f", handlingFee), contentFormat));
                    sheet.setRowView(dataRow, 500);
                    dataRow++;
                }

                // === 统计 ===
                BigDecimal total = BigDecimal.ZERO;
                for (OrderItem item : goodsList) {
                    total = total.add(item.getAmount());
                }
                if (freight != null) {
                    total = total.add(freight);
                }
                if (handlingFee != null) {
                    total = total.add(handlingFee);
                }
                // The total row in this branch writes no cell in column 9.
                sheet.mergeCells(0, dataRow, 7, dataRow);
                sheet.addCell(new Label(0, dataRow, "合计", footerFormat));
                sheet.addCell(new Label(8, dataRow, String.format("%.2f", total), footerFormat));
                sheet.setRowView(dataRow, 500);

                // === 列宽 ===
                sheet.setColumnView(0, 10);   // 序列
                // Column 2 is given no width in this branch, so that half of the merged name cell
                // keeps the sheet's default width.
                sheet.setColumnView(1, 35);   // 商品名称
                sheet.setColumnView(3, 15);   // 品牌
                sheet.setColumnView(4, 20);   // 规格型号
                sheet.setColumnView(5, 10);   // 单位
                sheet.setColumnView(6, 12);   // 数量
                sheet.setColumnView(7, 12);   // 单价
                sheet.setColumnView(8, 15);   // 金额
                sheet.setColumnView(9, 15);   // 备注

                // Closing fos after the workbook writes finishes the file on disk before
                // FileProvider exposes it for sharing.
                workbook.write();
                workbook.close();
                fos.close();
                } catch (Exception e) {
                    try {
                        fos.close();
                    } catch (Exception ignored) {
                    }
                    // Deletes the partly written file so a failed export leaves nothing in
                    // Download, then rethrows to the outer handler.
                    excelFile.delete();
                    throw e;
                }

                // Shows the absolute path, since on this branch the file sits at a real location
                // in the public Download folder.
                Toast.makeText(context, "导出成功：" + excelFile.getAbsolutePath(), Toast.LENGTH_LONG).show();
                
                // 分享文件
                Uri fileUri = FileProvider.getUriForFile(context, "com.galvonex.custom.fileprovider", excelFile);
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("application/vnd.ms-excel");
                shareIntent.putExtra(Intent.EXTRA_STREAM, fileUri);
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, "销货单_" + orderNo);
                shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                context.startActivity(Intent.createChooser(shareIntent, "分享 Excel 文件"));
            }
        } catch (Exception e) {
            // The Toast shows the exception's own message; when that message is null, string
            // concatenation prints the text null.
            e.printStackTrace();
            Toast.makeText(context, "导出失败：" + e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }
    
    /**
     * 20-point bold Arial, centred both ways and with no border, for the merged title across row
     * 0. All four factories declare Exception because the jxl format setters can throw.
     */
    public static WritableCellFormat createTitleFormat() throws Exception {
        WritableFont titleFont = new WritableFont(WritableFont.ARIAL, 20, WritableFont.BOLD);
        WritableCellFormat format = new WritableCellFormat(titleFont);
        format.setAlignment(Alignment.CENTRE);
        format.setVerticalAlignment(VerticalAlignment.CENTRE);
        return format;
    }
    
    /**
     * Bold 11-point Arial on a 25 % gray fill with thick borders on all sides, used for the column
     * header row.
     */
    public static WritableCellFormat createGrayHeaderFormat() throws Exception {
        WritableFont boldFont = new WritableFont(WritableFont.ARIAL, 11, WritableFont.BOLD);
        WritableCellFormat format = new WritableCellFormat(boldFont);
        format.setAlignment(Alignment.CENTRE);
        format.setVerticalAlignment(VerticalAlignment.CENTRE);
        format.setBorder(Border.ALL, BorderLineStyle.THICK);
        format.setBackground(Colour.GRAY_25);
        return format;
    }
    
    /**
     * Plain 10-point Arial with thick borders, used for every info, item and fee cell, including
     * the empty filler cells.
     */
    public static WritableCellFormat createBodyFormat() throws Exception {
        WritableFont bodyFont = new WritableFont(WritableFont.ARIAL, 10);
        WritableCellFormat format = new WritableCellFormat(bodyFont);
        format.setAlignment(Alignment.CENTRE);
        format.setVerticalAlignment(VerticalAlignment.CENTRE);
        format.setBorder(Border.ALL, BorderLineStyle.THICK);
        return format;
    }
    
    /**
     * Same font and borders as the gray header but without the fill; used only for the total row.
     */
    public static WritableCellFormat createBoldHeaderFormat() throws Exception {
        WritableFont boldFont = new WritableFont(WritableFont.ARIAL, 11, WritableFont.BOLD);
        WritableCellFormat format = new WritableCellFormat(boldFont);
        format.setAlignment(Alignment.CENTRE);
        format.setVerticalAlignment(VerticalAlignment.CENTRE);
        format.setBorder(Border.ALL, BorderLineStyle.THICK);
        return format;
    }

    // 订单商品项
    public static class OrderItem {
        /**
         * Fields are set once in the constructor and only read afterwards; the export null-checks
         * only the name and remark.
         */
        private String goodsName;      // 商品名称
        private String brandName;      // 品牌
        private String specModel;      // 规格型号
        private String unit;           // 单位
        private double quantity;       // 数量
        private double unitPrice;      // 单价
        /**
         * amount is stored independently of quantity and unitPrice, and it is the only item value
         * the export sums into the total.
         */
        private BigDecimal amount;     // 金额
        private String remark;         // 备注

        /**
         * Takes values as given, with no validation or rounding; amount is not derived from
         * quantity times unitPrice.
         */
        public OrderItem(String goodsName, String brandName, String specModel, String unit, double quantity, double unitPrice, BigDecimal amount, String remark) {
            this.goodsName = goodsName;
            this.brandName = brandName;
            this.specModel = specModel;
            this.unit = unit;
            this.quantity = quantity;
            this.unitPrice = unitPrice;
            this.amount = amount;
            this.remark = remark;
        }

        public BigDecimal getAmount() {
            return amount;
        }

        public String getBrandName() {
            return brandName;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public double getQuantity() {
            return quantity;
        }

        public String getRemark() {
            return remark;
        }

        public String getSpecModel() {
            return specModel;
        }

        public String getUnit() {
            return unit;
        }

        public double getUnitPrice() {
            return unitPrice;
        }
    }
}
