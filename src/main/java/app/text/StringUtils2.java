/*
 * Static helpers that wrap Java string concatenation, StringBuilder and StringBuffer chains, small
 * map filling, Android Log and ToastUtils calls, and two float formulas. None of them keep state.
 * Methods that take a builder or buffer append to the caller's object rather than a copy. Null
 * String or Object pieces are rendered as "null" by both concatenation and append.
 */
package app.text;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.util.HashMap;
import java.util.LinkedHashMap;

import me.goldze.mvvmhabit.utils.ToastUtils;

import org.xmlpull.v1.XmlPullParser;

/**
 * 字符串拼接、日志输出等通用静态辅助方法
 */
public class StringUtils2 {
    /**
     * Trims first and replaces afterwards, so whitespace uncovered by the replacement still
     * counts: "x " with x replaced by "" gives true, while " x y" with y removed leaves "x " and
     * gives false. A null str1 throws NullPointerException.
     */
    public static boolean isEmptyAfterReplace(String str1,String str2,String str3){
        return TextUtils.isEmpty(str1.trim().replace(str2, str3));
    }
    public static String concatFive(String a,int b,String c,int d,String e){
        // Ints are written in decimal, so ("id", 3, "-", 7, "") gives "id3-7".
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
        // The String comes first, so b is joined as text: ("a", 1, "b") gives "a1b", not a sum.
        return a + b+ c;
    }
    public static String concatTwo(String a,String b){
        return a + b;
    }
    public static String concatLong(String a,long b){
        return a + b;
    }
    public static String concatObject(String a,Object b){
        // b is rendered as String.valueOf would render it, so null becomes "null" and any other
        // object uses its toString.
        return a + b;
    }
    public static String concatFragment(String a,Fragment b,String c){
        return a + b + c;
    }
    public static String concatUri(String a,Uri b){
        return a + b;
    }
    public static int lengthTimesPlus(String a,int b,int c){
        // ("abc", 2, 1) gives 3 * 2 + 1 = 7; a null a throws NullPointerException.
        return a.length() * b + c;
    }
    public static int hashTimesInt(String a,int b,int c){
        // The sum is formed before the multiply, and int overflow wraps silently.
        return (a.hashCode() + b) * c;
    }
    //StringBuilder构造
    public static StringBuilder newBuilderIntString(String a, int b, String c){
        // Each call starts a new StringBuilder, so the result can be extended without affecting
        // earlier results.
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

    public static StringBuilder newBuilderWith(String a){
        return new StringBuilder().append(a);
    }
    public static StringBuffer newBufferWith(String a){
        return new StringBuffer().append(a);
    }
    /**
     * If key1 equals key2, the second put overwrites the first, leaving one entry holding value2.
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
        // Ints are autoboxed to Integer, and the map is the second argument, after value1. The
        // puts run in order, so a repeated key keeps the later value.
        hashMap.put(key1,value1);
        hashMap.put(key2,value2);
        hashMap.put(key3,value3);
        hashMap.put(key4,value4);
    }
    public static void putFourInts2(int value1, HashMap hashMap, String key1, int value2, String key2,
                                    int value3, String key3, int value4, String key4){
        // Performs the same four puts in the same order as putFourInts.
        hashMap.put(key1,value1);
        hashMap.put(key2,value2);
        hashMap.put(key3,value3);
        hashMap.put(key4,value4);
    }
    // EditText getText() → trim()
    public static String trimmedText(EditText editText){
        // Strips leading and trailing characters up to U+0020 from the current text.
        return editText.getText().toString().trim();
    }

    //日志中间方法
    public static void logErrorException(String a, Exception b, String c){
        // The third argument is the tag and the first two form the message; b contributes only its
        // toString, so this form of Log.e logs no stack trace.
        Log.e(c,a+b);
    }
    public static void logErrorThrowable(String a, Throwable b, String c){
        Log.e(c,a+b);
    }
    public static void logVerboseFragment( String msg, Fragment f, String TAG){
        // The tag is the last argument here as well, as in the other log helpers.
        Log.v(TAG, msg + f);
    }
    public static void showLongToast(String a, String b){
        ToastUtils.showLong(a+b);
    }
    public static float scaleFloat(float rawY,float heightFinal, float uiclientHeight, float intervalFinal){
        // Scales rawY from uiclientHeight to heightFinal and adds the offset: rawY 100,
        // heightFinal 200, uiclientHeight 400 and intervalFinal 5 give 55. A zero uiclientHeight
        // yields infinity or NaN, not an exception.
        return rawY * heightFinal / uiclientHeight + intervalFinal;
    }
    public static float offsetScaleFloat(float a, float b, float c, float d){
        // (10 - 4) * 2 + 1 gives 13.
        return (a - b) * c + d;
    }
    //StringBuilder追加
    public static void appendIntsAndStrings(StringBuilder builder, int a, String b, int c, String d){
        // Appends in place and returns nothing; the caller's builder holds the result.
        builder.append(a).append(b).append(c).append(d);
    }
    public static void appendStringCharString(StringBuilder builder, String a, char b, String c){
        builder.append(a).append(b).append(c);
    }
    public static void appendAndSetText(StringBuilder builder, String a, TextView textView){
        // The builder keeps the appended text after the call, so reusing it repeats earlier
        // content in the next text set.
        textView.setText(builder.append(a).toString());
    }
    public static void appendThree(StringBuilder builder, String a, String b, String c){
        builder.append(a).append(b).append(c);
    }
    public static void appendFour(StringBuilder builder, String a, String b, String c, String d){
        builder.append(a).append(b).append(c).append(d);
    }
    public static String appendToBuffer(StringBuffer buffer, String a, String b){
        // Returns the whole buffer content, including anything it held before, not only a and b.
        return buffer.append(a).append(b).toString();
    }
    public static String appendFloatString(StringBuilder builder, float a, String b){
        return builder.append(a).append(b).toString();
    }
    public static String appendIntChar(StringBuilder builder, int a, char b){
        // b is appended as a character, not as its numeric code: (7, 'x') adds "7x".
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
        // The position description is read when this method is called, before a is appended.
        return builder.append(parser.getPositionDescription()).append(a).toString();
    }
}
