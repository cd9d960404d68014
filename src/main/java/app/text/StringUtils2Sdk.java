/*
 * Static helpers, each passing its arguments straight into one SDK or library call, so callers
 * need no direct reference to those classes. The logging helpers build a message and hand it, with
 * c as the tag, to a logger: either a+b, or the builder b with the throwable's message appended.
 * The other helpers read a char at a summed offset, register a variable name, issue a method
 * instruction, set a wheel adapter, measure a child view, compare the ROM name or append text.
 * There are no fields, so no call depends on another.
 */
package app.text;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.jiguang.bq.d_2;
import cn.jpush.android.helper.Logger;

import com.alibaba.fastjson.asm.MethodWriter;
import com.alibaba.fastjson.parser.JSONLexerBase;
import com.alibaba.fastjson.parser.JSONScanner;
import com.alibaba.fastjson.parser.deserializer.ASMDeserializerFactory;
import com.amap.api.services.core.AMapException;
import com.bigkoo.pickerview.adapter.NumericWheelAdapter;
import com.galvonex.custom.utils.splashutils.RomUtils;
import com.contrarywind.view.WheelView;
import com.umeng.commonsdk.debug.UMLogUtils;

import org.json.JSONException;

import app.common.lib.core.log.TagLogger;
import app.layout.view.manager.CustomLayoutManager;
import lib.map.core.util.log.LogUtils2;

/**
 * Members of StringUtils2 that need third-party SDK internals (JPush/JCore, fastjson 1.x, AMap,
 * Umeng, PickerView) or classes of those SDKs' code that are not in the project. Nothing live calls
 * them; this file stays out of the build (pom.xml excludes).
 */
public class StringUtils2Sdk {
    // 记录JSON异常后生成AMapException
    public static AMapException newAMapException(JSONException e, String a, String b, String c){
        // The exception is only logged here: the returned AMapException is built from c alone, so
        // e's stack trace survives only in that log.
        LogUtils2.logJSONExceptionInfo(e,a,b);
        return new AMapException(c);
    }
    public static void logInfoThrowable(String a, Throwable b, String c){
        // The throwable enters the message through its toString form, e.g. "read failed: " + an
        // IOException gives "read failed: java.io.IOException: ..."; a null b adds "null".
        d_2.i(c,a+b);
    }
    public static void logJiguangThrowable(String a, Throwable b, String c){
        cn.jiguang.y.a.f(c,a+b);
    }
    public static void logWarnThrowable(String a, Throwable b, String c){
        Logger.w(c,a+b);
    }
    public static void logStringInt(String a, int b, String c){
        TagLogger.log(c,a+b);
    }
    public static void logTwoStrings(String a, String b, String c){
        TagLogger.log(c,a+b);
    }
    /**
     * The message is appended to the caller's builder, so b keeps the added text after the call; a
     * null message appends "null".
     */
    public static void logThrowableInfo(Throwable a, StringBuilder b, String c){
        d_2.i(c,b.append(a.getMessage()).toString());
    }
    public static void logWwThrowable(Throwable a, StringBuilder b, String c){
        Logger.ww(c,b.append(a.getMessage()).toString());
    }
    public static void logWarnBuilder(Throwable a, StringBuilder b, String c){
        Logger.w(c,b.append(a.getMessage()).toString());
    }
    public static void logJiguangThrowableMsg(Throwable a, StringBuilder b,String c){
        cn.jiguang.y.a.f(c,b.append(a.getMessage()).toString());
    }


    public static char charAtScanner(int a, int b, int c, JSONScanner d){
        // The three offsets are summed before the read, e.g. a=2, b=3, c=1 reads the char at index
        // 6.
        return d.charAt(a + b + c);
    }
    public static char charAtLexer(int a, int b, int c, JSONLexerBase d){
        return d.charAt(a + b + c);
    }
    public static int varFromBuilder(StringBuilder a, String b, String c, ASMDeserializerFactory.Context d){
        // The name is b followed by c, appended to the caller's builder a, which keeps them.
        return d.var(a.append(b).append(c).toString());
    }
    public static StringBuilder visitMethodInsnToBuilder(MethodWriter methodWriter, int opcode, String owner, String name, String desc){
        // The instruction is written first; the returned builder is new and empty and has no link
        // to that call.
        methodWriter.visitMethodInsn( opcode, owner, name, desc);
        StringBuilder customerStringBuilder = new StringBuilder();
        return customerStringBuilder;
    }
    public static void setNumericAdapter(int min, int max, WheelView wheelView){
        // A new adapter replaces the wheel's current one on every call.
        wheelView.setAdapter(new NumericWheelAdapter(min, max));
    }
    public static void measureChildWithSpec(int size, int extra, int mode, CustomLayoutManager layoutManager,
                                            View child, int widthUsed){
        // The third argument packs size+extra with mode, e.g. size 100, extra 20 and EXACTLY give
        // an exact 120.
        layoutManager.measureChildWithMargins(child, widthUsed, View.MeasureSpec.makeMeasureSpec(size + extra, mode));
    }
    // 判断当前ROM名称
    public static boolean isRomName(String name){
        // A null name throws NullPointerException, while a null ROM name only gives false.
        return name.equals(RomUtils.getRomInfo().name);
    }
    public static boolean isRomName2(String name){
        return name.equals(com.galvonex.custom.utils.splashutils.utils.splashutils.RomUtils.getRomInfo().name);
    }
    public static String appendRecyclerViewInfo(RecyclerView recyclerView, StringBuilder builder){
        return builder.append(recyclerView.F()).toString();
    }
    public static String appendUmengUrl(String a, StringBuilder builder){
        return builder.append(UMLogUtils.makeUrl(a)).toString();
    }
}
