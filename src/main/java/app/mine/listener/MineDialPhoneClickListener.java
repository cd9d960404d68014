/*
 * Dialog button callback that opens the phone dialer with a fixed number already filled in.
 * ACTION_DIAL only fills in the number, so the user must still press call and no call permission
 * is needed. The pressed button index is ignored.
 */
package app.mine.listener;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.galvonex.custom.business.mine.MineFragment;

/**
 * 拨打电话对话框点击回调
 */
public final class MineDialPhoneClickListener implements DialogInterface.OnClickListener {

    // 所属Fragment
    public final MineFragment fragment;

    /**
     * 构造函数
     */
    public MineDialPhoneClickListener(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:13000000000"));
        this.fragment.startActivity(intent);
    }
}
