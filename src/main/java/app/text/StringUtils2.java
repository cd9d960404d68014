package app.text;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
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

import java.util.HashMap;
import java.util.LinkedHashMap;

import me.goldze.mvvmhabit.utils.ToastUtils;

import org.json.JSONException;
import org.xmlpull.v1.XmlPullParser;

import app.common.lib.core.log.TagLogger;
import app.layout.view.manager.CustomLayoutManager;
import lib.map.core.util.log.LogUtils2;

/**
 * 字符串拼接、日志输出等通用静态辅助方法
 */
public class StringUtils2 {
    /**
     * Trims first and replaces second, so spaces left by the replacement still count: "a b" with
     * "a" replaced by "" gives " b", which is not empty. A null str1 throws.
     */
    public static boolean isEmptyAfterReplace(String str1,String str2,String str3){
        return TextUtils.isEmpty(str1.trim().replace(str2, str3));
    }
    /**
     * Java string concatenation renders a null String as "null", here and in the other concat
     * helpers.
     */
    public static String concatFive(String a,int b,String c,int d,String e){
        return a + b + c + d + e;
    }
    public static String concatStringInt(String a, int b){
        return a + b;
    }
    public static String concatThree(String a,String b,String c){
        return a + b + c;
    }
    //字符串拼接
    public static String concatStringIntString(String a,int b,String c){
        return a + b+ c;
    }
    public static String concatTwo(String a,String b){
        return a + b;
    }
    public static String concatLong(String a,long b){
        return a + b;
    }
    public static String concatObject(String a,Object b){
        return a + b;
    }
    public static String concatFragment(String a,Fragment b,String c){
        return a + b + c;
    }
    public static String concatUri(String a,Uri b){
        return a + b;
    }
    /**
     * Plain int arithmetic, so "abc", 2, 1 gives 3 * 2 + 1 = 7; large products wrap on overflow.
     */
    public static int lengthTimesPlus(String a,int b,int c){
        return a.length() * b + c;
    }
    /**
     * The sum is taken before the multiply, and overflow wraps silently as in all int arithmetic.
     */
    public static int hashTimesInt(String a,int b,int c){
        return (a.hashCode() + b) * c;
    }
    //StringBuilder构造
    public static StringBuilder newBuilderIntString(String a, int b, String c){
        return new StringBuilder().append(a).append(b).append(c);
    }
    public static StringBuilder newBuilderWithInts(String a, int b, String c, int d, String e){
        return new StringBuilder().append(a).append(b).append(c).append(d).append(e);
    }
    public static StringBuilder newBuilderWithLong(String a, long b, String c){
        return new StringBuilder().append(a).append(b).append(c);
    }
    public static StringBuilder newBuilderWithTwo(String a, String b){
        return new StringBuilder().append(a).append(b);
    }
    public static StringBuilder newBuilderWithThree(String a, String b, String c){
        return new StringBuilder().append(a).append(b).append(c);
    }
    // 记录JSON异常后生成AMapException
    public static AMapException newAMapException(JSONException e, String a, String b, String c){
        // Logs, then only builds the exception; the caller has to throw it.
        LogUtils2.logJSONExceptionInfo(e,a,b);
        return new AMapException(c);
    }

    public static StringBuilder newBuilderWith(String a){
        return new StringBuilder().append(a);
    }
    public static StringBuffer newBufferWith(String a){
        return new StringBuffer().append(a);
    }
    /**
     * If key1 equals key2, the second value replaces the first and the map has one entry.
     */
    public static HashMap createHashMap2(String key1,String value1,String key2,String value2){
        HashMap hashMap = new HashMap();
        hashMap.put(key1,value1);
        hashMap.put(key2,value2);
        return hashMap;
    }
    public static LinkedHashMap createLinkedHashMap(String key1,String value1){
        LinkedHashMap hashMap = new LinkedHashMap();
        hashMap.put(key1,value1);
        return hashMap;
    }
    public static void putFourInts(int value1, HashMap hashMap, String key1, int value2, String key2,
                                   int value3, String key3, int value4, String key4){
        // The int values are autoboxed to Integer; a repeated key keeps the last value put.
        hashMap.put(key1,value1);
        hashMap.put(key2,value2);
        hashMap.put(key3,value3);
        hashMap.put(key4,value4);
    }
    public static void putFourInts2(int value1, HashMap hashMap, String key1, int value2, String key2,
                                    int value3, String key3, int value4, String key4){
        hashMap.put(key1,value1);
        hashMap.put(key2,value2);
        hashMap.put(key3,value3);
        hashMap.put(key4,value4);
    }
    // EditText getText() → trim()
    public static String trimmedText(EditText editText){
        // getText() is turned into a String before trim, so callers never get leading or trailing
        // whitespace.
        return editText.getText().toString().trim();
    }

    //日志中间方法
    public static void logErrorException(String a, Exception b, String c){
        // The tag is the last parameter but the first argument of the log call; the message is a
        // followed by b.
        Log.e(c,a+b);
    }
    public static void logInfoThrowable(String a, Throwable b, String c){
        d_2.i(c,a+b);
    }
    public static void logJiguangThrowable(String a, Throwable b, String c){
        cn.jiguang.y.a.f(c,a+b);
    }
    public static void logWarnThrowable(String a, Throwable b, String c){
        Logger.w(c,a+b);
    }
    public static void logErrorThrowable(String a, Throwable b, String c){
        Log.e(c,a+b);
    }
    public static void logVerboseFragment( String msg, Fragment f, String TAG){
        Log.v(TAG, msg + f);
    }
    public static void logStringInt(String a, int b, String c){
        TagLogger.log(c,a+b);
    }
    public static void logTwoStrings(String a, String b, String c){
        TagLogger.log(c,a+b);
    }
    public static void showLongToast(String a, String b){
        ToastUtils.showLong(a+b);
    }
    public static void logThrowableInfo(Throwable a, StringBuilder b, String c){
        // Appends to the caller's builder, so the builder still holds the message afterwards; a
        // null getMessage() appends "null".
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
        // The three ints are summed into one index before charAt.
        return d.charAt(a + b + c);
    }
    public static char charAtLexer(int a, int b, int c, JSONLexerBase d){
        return d.charAt(a + b + c);
    }
    public static int varFromBuilder(StringBuilder a, String b, String c, ASMDeserializerFactory.Context d){
        return d.var(a.append(b).append(c).toString());
    }
    public static StringBuilder visitMethodInsnToBuilder(MethodWriter methodWriter, int opcode, String owner, String name, String desc){
        // The returned builder is new and empty, with no link to the emitted instruction.
        methodWriter.visitMethodInsn( opcode, owner, name, desc);
        StringBuilder customerStringBuilder = new StringBuilder();
        return customerStringBuilder;
    }
    public static float scaleFloat(float rawY,float heightFinal, float uiclientHeight, float intervalFinal){
        // Scales rawY by heightFinal / uiclientHeight, then adds intervalFinal: 100 * 200 / 400 +
        // 10 = 60. A zero uiclientHeight gives Infinity or NaN.
        return rawY * heightFinal / uiclientHeight + intervalFinal;
    }
    public static float offsetScaleFloat(float a, float b, float c, float d){
        // Subtracts before scaling: (5 - 2) * 3 + 1 = 10.
        return (a - b) * c + d;
    }
    public static void setNumericAdapter(int min, int max, WheelView wheelView){
        wheelView.setAdapter(new NumericWheelAdapter(min, max));
    }
    public static void measureChildWithSpec(int size, int extra, int mode, CustomLayoutManager layoutManager,
                                            View child, int widthUsed){
        // extra is added to size before both are packed with mode into one MeasureSpec.
        layoutManager.measureChildWithMargins(child, widthUsed, View.MeasureSpec.makeMeasureSpec(size + extra, mode));
    }
    // 判断当前ROM名称
    public static boolean isRomName(String name){
        // A null name throws. The ROM name is the argument of equals, so a null ROM name just
        // yields false.
        return name.equals(RomUtils.getRomInfo().name);
    }
    public static boolean isRomName2(String name){
        // Same test, run against the RomUtils class in the nested splashutils package.
        return name.equals(com.galvonex.custom.utils.splashutils.utils.splashutils.RomUtils.getRomInfo().name);
    }
    //StringBuilder追加
    public static void appendIntsAndStrings(StringBuilder builder, int a, String b, int c, String d){
        builder.append(a).append(b).append(c).append(d);
    }
    public static void appendStringCharString(StringBuilder builder, String a, char b, String c){
        builder.append(a).append(b).append(c);
    }
    public static void appendAndSetText(StringBuilder builder, String a, TextView textView){
        // The builder keeps the appended text after the view is set.
        textView.setText(builder.append(a).toString());
    }
    public static void appendThree(StringBuilder builder, String a, String b, String c){
        builder.append(a).append(b).append(c);
    }
    public static void appendFour(StringBuilder builder, String a, String b, String c, String d){
        builder.append(a).append(b).append(c).append(d);
    }
    public static String appendRecyclerViewInfo(RecyclerView recyclerView, StringBuilder builder){
        return builder.append(recyclerView.F()).toString();
    }
    public static String appendUmengUrl(String a, StringBuilder builder){
        return builder.append(UMLogUtils.makeUrl(a)).toString();
    }
    public static String appendToBuffer(StringBuffer buffer, String a, String b){
        return buffer.append(a).append(b).toString();
    }
    public static String appendFloatString(StringBuilder builder, float a, String b){
        // These appenders change the passed builder and return its whole content, not only the
        // part just appended.
        return builder.append(a).append(b).toString();
    }
    public static String appendIntChar(StringBuilder builder, int a, char b){
        return builder.append(a).append(b).toString();
    }
    public static String appendIntString(StringBuilder builder, int a, String b){
        return builder.append(a).append(b).toString();
    }
    public static String appendLongString(StringBuilder builder, long a, String b){
        return builder.append(a).append(b).toString();
    }
    public static String appendTwoToString(StringBuilder builder, String a, String b){
        return builder.append(a).append(b).toString();
    }
    public static String appendThreeToString(StringBuilder builder, String a, String b, String c){
        return builder.append(a).append(b).append(c).toString();
    }
    public static String appendPositionDescription(XmlPullParser parser, StringBuilder builder, String a){
        return builder.append(parser.getPositionDescription()).append(a).toString();
    }
}
