/*
 * Collects static helpers for an Android app: unit conversion, a two-pass box blur for bitmaps,
 * fixed option lists, field validators, Luhn check digits, timestamps, loading dialogs and small
 * file stores. Most option lists are parsed from a literal string on every call, and each matching
 * get...Name(id) method rebuilds its list and scans it for the id. The request signature in
 * buildQueryString chains md5Hash, permute and toUpperCaseAscii. The account file at the
 * application's accountFilePath is written by readOrCreateSavedKeyAndIv and read back by
 * readAccountList. Some getters also store what they read in public static fields as a side
 * effect.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.quavinia.control.base.MyLoveApplication;
import com.sphwhoney.R;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Keeps no per-instance state; the only shared state is the static fields below, which some
 * methods overwrite as they run.
 */
public class CommonUtils {

    /**
     * The integer part of each radius sets the boxBlur window half-width, and the fractional part
     * sets the blurFractional weight. At 10.0 the window is 21 pixels and the fractional pass
     * changes no pixel values.
     */
    private static float blurRadiusX = 10.0f;
    private static float blurRadiusY = 10.0f;
    /**
     * Each iteration runs one horizontal and one vertical box pass, so seven iterations give
     * fourteen box passes in all.
     */
    private static int blurIterations = 7;
    /**
     * Stays null until getAppVersionName succeeds once, and is overwritten on every later
     * successful call.
     */
    public static PackageInfo packageInfo;
    public static HashMap<String, ArrayList<ReplyInfo>> replyMap;
    public static ArrayList<CityItem2> cityItems;
    /**
     * hostUrl and appId are filled only by getHost and getAppId, so they stay null until those
     * methods have been called.
     */
    public static String hostUrl;
    public static String appId;
    /**
     * The file sits directly inside ANDROID_DIR_PATH, which readOrCreateSysm creates first with a
     * single mkdir.
     */
    private static final String SYSM_FILE_PATH = "/sdcard/.android/.android.sysm";
    private static final String ANDROID_DIR_PATH = "/sdcard/.android";
    public CommonUtils() {
    }

    /**
     * Counts the birth year as age 1, giving current year minus birth year plus one; someone born
     * in the current year gets 1.
     */
    public static int getAge(int i) {
        return Calendar.getInstance().get(Calendar.YEAR) - i + 1;
    }

    /**
     * Returns i bounded to the range [j, k]. The lower bound is tested first, so when j > k any i
     * below j returns j.
     */
    public static int clamp(int i, int j, int k) {
        if (i < j)
            i = j;
        else
        if (i > k)
            i = k;
        return i;
    }

    /**
     * Rounds to the nearest pixel by adding 0.5 before truncating: 3dp at density 1.5 gives 4.5 +
     * 0.5 = 5.
     */
    public static int dpToPx(Context context, float f1) {
        float f2 = context.getResources().getDisplayMetrics().density;
        return (int)(0.5F + f2 * f1);
    }

    /**
     * Unit 1 is TypedValue.COMPLEX_UNIT_DIP. The result is truncated, not rounded, so 3dp at
     * density 1.5 gives 4 here but 5 from dpToPx.
     */
    public static int dipToPx(Resources resources, int i) {
        float f1 = TypedValue.applyDimension(1, i, resources.getDisplayMetrics());
        return (int)f1;
    }

    /**
     * Returns a new ARGB_8888 bitmap and leaves the input untouched. Every pass reads one buffer
     * and writes the other, each time transposed.
     */
    public static Bitmap blurBitmap(Bitmap bitmap) {
        int i = bitmap.getWidth();
        int j = bitmap.getHeight();
        // Two full-size buffers are needed because no pass works in place; width times height ints
        // are allocated twice.
        int ai[] = new int[j * i];
        int ai1[] = new int[j * i];
        Bitmap bitmap1 = Bitmap.createBitmap(i, j, android.graphics.Bitmap.Config.ARGB_8888);
        // Fills ai row by row with a stride of the bitmap width, so index y * width + x holds
        // pixel (x, y).
        bitmap.getPixels(ai, 0, i, 0, 0, i, j);
        // boxBlur writes its output transposed, so the first call blurs rows into ai1 as
        // height-by-width data. The second call, with dimensions swapped, blurs the original
        // columns and transposes back into ai, leaving ai row-major after each iteration.
        for (int k = 0; k < blurIterations; k++) {
            boxBlur(ai, ai1, i, j, blurRadiusX);
            boxBlur(ai1, ai, j, i, blurRadiusY);
        }

        // The fractional passes follow the same transpose-and-return pattern, so the final data is
        // back in ai in row order, ready for setPixels.
        blurFractional(ai, ai1, i, j, blurRadiusX);
        blurFractional(ai1, ai, j, i, blurRadiusY);
        bitmap1.setPixels(ai, 0, i, 0, 0, i, j);
        return bitmap1;
    }

    /**
     * Draws the drawable at its intrinsic size into a new bitmap. A drawable with no intrinsic
     * size reports -1, and Bitmap.createBitmap rejects non-positive sizes.
     */
    public static Bitmap drawableToBitmap(Drawable drawable) {
        int intrinsicWidth = drawable.getIntrinsicWidth();
        int intrinsicHeight = drawable.getIntrinsicHeight();
        // Non-opaque drawables need an alpha channel and get ARGB_8888. Fully opaque ones use
        // RGB_565 at half the memory per pixel.
        Bitmap.Config argb8888 = drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888
                : Bitmap.Config.RGB_565;
        Bitmap bitmap = Bitmap.createBitmap(intrinsicWidth, intrinsicHeight,
                argb8888);
        Canvas canvas = new Canvas(bitmap);
        // A drawable draws only inside its bounds, so setting them to the full bitmap size is what
        // makes it fill the canvas.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(),
                drawable.getIntrinsicHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * Besides returning versionName, stores the fetched PackageInfo in the static packageInfo
     * field for other callers.
     */
    public static String getAppVersionName(Context context) {
        String s;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            s = packageInfo.versionName;
        } catch (Exception e) {
            e.printStackTrace();
            // On any failure the caller receives this fixed Chinese "version unknown" text instead
            // of an exception or null.
            s = "版本号未知";
        }
        return s;
    }

    /**
     * The pattern matches either a run of CJK ideographs or a run of digits. Because the source
     * text alternates number and name, find() yields id, name, id, name, and each pair becomes one
     * item whose name gets the suffix 族.
     */
    public static ArrayList<EducationItem> getEthnicList() {
        Pattern pattern = Pattern.compile("[\\u4e00-\\u9fa5]+|\\d+");
        Matcher matcher = pattern.matcher("1汉2壮3回4满5维吾尔6苗7土家8彝9蒙古10藏11布依12侗13瑶14朝鲜15白16哈尼17哈萨克18黎19傣20畲21傈僳22仡佬23东乡24拉祜25水26佤27纳西28羌29土30仫佬31锡伯32柯尔克孜33达斡尔34景颇35毛南36撒拉37布朗38塔吉克39阿昌40普米41鄂温克42怒43京44基诺45德昂46保安47俄罗斯48裕固49乌孜别克50门巴51鄂伦春52独龙53塔塔尔54赫哲55高山56珞巴");
        ArrayList<EducationItem> educationItemList = new ArrayList<EducationItem>();
        EducationItem ethnicitem = null;
        // The bound must be exactly twice the entry count: 56 entries produce 112 tokens.
        for (int i = 0; i < 112; i++) {
            if (i % 2 == 0) {
                ethnicitem = new EducationItem();
            }

            // If the loop asked for more tokens than the text holds, find() would fail and group()
            // would throw IllegalStateException. That is why every literal edit must update the
            // loop bound too.
            matcher.find();
            String s = matcher.group();
            if ((i + 1) % 2 == 0) {
                // Odd steps carry the name and finish an item; even steps started a fresh item and
                // set its id.
                ethnicitem.setName(s + "族");
                educationItemList.add(ethnicitem);
            } else {
                ethnicitem.setId(s + "");
            }
        }

        return educationItemList;
    }

    /**
     * FileWriter replaces any existing content and encodes with the platform default charset. An
     * IOException is printed and swallowed, so callers cannot tell whether the write happened.
     */
    private static void writeFile(File file, String data) {
        BufferedWriter bw = null;
        try {
            bw = new BufferedWriter(new FileWriter(file));
            bw.write(data);
            bw.close();

        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * Reads the host from string resources and caches it in hostUrl. On failure it returns a fixed
     * Chinese placeholder without touching the field.
     */
    public static String getHost(Context context) {
        String s;

        try {
            hostUrl = context.getString(R.string.host);
            s = hostUrl;
        } catch (Exception e) {
            e.printStackTrace();
            s = "服务器地址未知";
        }
        return s;

    }

    /**
     * Same pattern as getHost for the appid resource: caches into appId, or returns a placeholder
     * on failure.
     */
    public static String getAppId(Context context) {
        String s;

        try {
            appId = context.getString(R.string.appid);
            s = appId;
        } catch (Exception e) {
            e.printStackTrace();
            s = "应用id未知";
        }
        return s;

    }

    /**
     * Build.MODEL is the end-user-visible device model string supplied by the platform.
     */
    public static String getDeviceModel() {
        return Build.MODEL;
    }

    // Encodes the joined text and overwrites the account file with it
    public static boolean readOrCreateSavedKeyAndIv(String prefix, String data) {
        // Opening a FileOutputStream truncates the account file, so earlier contents are always
        // replaced. Both the joined text and the encoded result are converted with the platform
        // default charset. For readAccountList to parse the file later, prefix plus data must
        // follow its "@" and "##" layout.
        try {
            File file = new File(MyLoveApplication.accountFilePath);
            FileOutputStream fos = new FileOutputStream(file);
            String lTemp = AccountCodec.encode((prefix + data).getBytes());
            fos.write(lTemp.getBytes());
            fos.close();

            return true;
        } catch (Exception e) {
            // The method returns true or throws; it never returns false. Any failure surfaces as
            // an unchecked RuntimeException, and the original exception is not attached as a
            // cause.
            throw new RuntimeException();
        }
    }

    /**
     * Produces lowercase hex of the MD5 digest of input's default-charset bytes. Returns null for
     * any option other than "1" or "2", and also if MD5 is unavailable.
     */
    private static String md5Hash(String input, String option) {
        MessageDigest md = null;
        String output = null;
        try {
            md = MessageDigest.getInstance("MD5");
            md.update(input.getBytes());
            byte b[] = md.digest();
            int i;
            StringBuffer buf = new StringBuffer("");
            for (int offset = 0; offset < b.length; offset++) {
                // Java bytes are signed, so adding 256 maps -128..-1 to 128..255. Single-digit
                // values get a leading zero: a byte of -1 becomes "ff" and a byte of 5 becomes
                // "05", keeping the output 32 characters long.
                i = b[offset];
                if (i < 0)
                    i += 256;
                if (i < 16)
                    buf.append("0");
                buf.append(Integer.toHexString(i));
            }
            // Option "1" returns all 32 hex characters; option "2" returns the middle 16 (indices
            // 8 to 23).
            if (option.equals("1"))
                output = buf.toString();
            else if (option.equals("2"))
                output = buf.toString().substring(8, 24);
        } catch (
                NoSuchAlgorithmException e
                )

        {
            e.printStackTrace();
        }
        return output;
    }

    // Each digit of input picks (and removes) a character from the remaining slice characters
    private static String permute(String sliceFromMD5, String input) {
        // Works on a shrinking list, so each index refers to what remains after the previous
        // picks. For example, slice "abcdef" with input "20" takes index 2 ('c'), leaving "abdef",
        // then index 0 ('a'), giving "ca".
        StringBuffer result = new StringBuffer();
        char[] md5sliceCharArray = sliceFromMD5.toCharArray();
        char[] inputCharArray = input.toCharArray();
        // Copy characters from the arrays into a List
        List<Character> listOfString = new ArrayList<Character>();
        for (int i = 0; i < md5sliceCharArray.length; i++)
            listOfString.add(md5sliceCharArray[i]);

        for (int i = 0; i < inputCharArray.length; i++) {
            String ai = "" + inputCharArray[i];
            // Every input character must be a decimal digit, or Integer.valueOf throws
            // NumberFormatException. Each digit must also be below the remaining list size; with a
            // 32-character MD5 slice and digits of at most 9, that holds for up to 23 digits.
            int index = Integer.valueOf(ai);
            result.append(listOfString.get(index));
            listOfString.remove(index);
        }
        return result.toString();
    }

    /**
     * Builds the "oh" token as uppercase MD5(ah), then serverid, then the middle 16 hex characters
     * of MD5 over the serverid-driven permutation of MD5(ah), joined by underscores. "ov" is fixed
     * at 0.1, "oa" and "ob" are the application's values run through QueryCipher.encrypt with the
     * literal key, and "pf" is appended unchanged.
     */
    public static String buildQueryString(String ah, String serverid) {
        return "?oh=" + toUpperCaseAscii(md5Hash(ah, "1")) + "_" + serverid + "_" + md5Hash(permute(md5Hash(ah, "1"), serverid), "2") + "&ov=0.1&" + "oa=" + QueryCipher.encrypt("YOUR_16_CHAR_KEY", MyLoveApplication.oaValue) + "&" + "ob=" + QueryCipher.encrypt("YOUR_16_CHAR_KEY", MyLoveApplication.obValue) + "&" + "pf=" + MyLoveApplication.pfValue;

    }


    // Box blur along rows, writing the result transposed into ai1
    public static void boxBlur(int ai[], int ai1[], int i, int j, float f) {
        // k is the last index in a row, l the integer radius, and i1 the window width. A radius of
        // 10.7 gives l = 10 and i1 = 21.
        int k = i - 1;
        int l = (int) f;
        int i1 = l + l + 1;
        // Lookup table turning a channel sum into a window average without dividing per pixel. The
        // largest possible sum is 255 * i1, which is below the table size of 256 * i1; with i1 =
        // 21, a sum of 2100 maps to 100.
        int ai2[] = new int[256 * i1];
        for (int j1 = 0; j1 < 256 * i1; j1++)
            ai2[j1] = j1 / i1;

        // k1 counts rows and l1 is the offset of that row's first pixel in the row-major input.
        for (int k1 = 0, l1 = 0; k1 < j; l1 += i, k1++) {
            int j2 = 0;
            int l2 = 0;
            int j3 = 0;
            int l3 = 0;
            // Primes the window centred on column 0. clamp repeats the edge pixel for positions
            // before the start, so the first column's average leans toward the edge colour.
            for (int j4 = -l; j4 <= l; j4++) {
                int l4 = ai[l1 + clamp(j4, 0, i - 1)];
                j2 += 0xff & l4 >> 24;
                l2 += 0xff & l4 >> 16;
                j3 += 0xff & l4 >> 8;
                l3 += 0xff & l4;
            }

            // i2 starts at the row number and steps by j, the row count, so output column k2 of
            // row k1 lands at index k2 * j + k1. That is the transposed layout the next pass
            // expects.
            int i2 = k1;
            for (int k2 = 0; k2 < i; k2++) {
                // Each channel sum lies in 0..255 * i1, so the table lookup yields a byte that is
                // shifted back into its ARGB position.
                ai1[i2] = ai2[j2] << 24 | ai2[l2] << 16 | ai2[j3] << 8 | ai2[l3];
                // Slides the window one step right: add the pixel l + 1 ahead and drop the pixel l
                // behind, each clamped to the row so the edges repeat.
                int i3 = k2 + l + 1;
                if (i3 > k)
                    i3 = k;
                int k3 = k2 - l;
                if (k3 < 0)
                    k3 = 0;
                int i4 = ai[l1 + i3];
                int j4 = ai[l1 + k3];
                j2 += (0xff & i4 >> 24) - (0xff & j4 >> 24);
                // The masked difference is computed first and then shifted, because subtraction
                // binds tighter than >> in Java. The arithmetic shift keeps a negative change
                // negative, so these sums track the window exactly, as the alpha and blue updates
                // do.
                l2 += (0xff0000 & i4) - (0xff0000 & j4) >> 16;
                j3 += (0xff00 & i4) - (0xff00 & j4) >> 8;
                l3 += (i4 & 0xff) - (j4 & 0xff);
                i2 += j;
            }

        }

    }

    /**
     * Inverse of dpToPx with the same round-half-up step: 5px at density 1.5 gives 3.33 + 0.5,
     * truncated to 3.
     */
    public static int pxToDp(Context context, float pxValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

    // Blurs by the fractional part of the radius, writing the result transposed into ai1
    public static void blurFractional(int ai[], int ai1[], int i, int j, float f) {
        // f1 is the fractional radius and becomes the weight of each neighbour, with weight 1 on
        // the centre. f2 divides by the total weight 1 + 2 * f1. Radius 10.5 gives f1 = 0.5 and f2
        // = 0.5, so the result is (left + right) * 0.25 + centre * 0.5. Radius 10.0 gives f1 = 0
        // and f2 = 1, copying pixels unchanged.
        float f1 = f - (int) f;
        float f2 = 1.0F / (1.0F + 2.0F * f1);
        int i1 = 0;
        for (int j1 = 0; j1 < j; j1++) {
            ai1[j1] = ai[0];
            int k1 = j1 + j;
            // Only interior columns 1 to i - 2 get the three-tap filter, because the first and
            // last columns lack a neighbour on one side.
            for (int l1 = 1; l1 < i - 1; l1++) {
                int i2 = ai[i1 + (l1 - 1)];
                int j2 = ai[i1 + l1];
                int k2 = ai[i1 + (l1 + 1)];
                // Each channel is extracted, weighted and truncated to int twice, so results round
                // down. A weighted average of bytes stays within 0..255, so no clamping is needed.
                int l2 = (int) (((int) (((k2 & 0xff) + (i2 & 0xff)) * f1) + (j2 & 0xff)) * f2);
                int i3 = (int) (((int) (((i2 >> 8 & 0xff) + (k2 >> 8 & 0xff)) * f1) + (j2 >> 8 & 0xff)) * f2);
                int j3 = (int) (((int) (((i2 >> 16 & 0xff) + (k2 >> 16 & 0xff)) * f1) + (j2 >> 16 & 0xff)) * f2);
                int k3 = (int) (((int) (((i2 >> 24 & 0xff) + (k2 >> 24 & 0xff)) * f1) + (j2 >> 24 & 0xff)) * f2);
                // Reassembles the four channels into packed ARGB; k1 steps by j so the output is
                // written transposed, as in boxBlur.
                ai1[k1] = l2 | k3 << 24 | j3 << 16 | i3 << 8;
                k1 += j;
            }
            ai1[k1] = ai[i - 1];

            // Moves the read offset to the start of the next input row.
            i1 += i;
        }

    }


    /**
     * Uses the same alternating id/name tokenising as getEthnicList. The twelve entries give 24
     * tokens, so the loop bound is 24 and ids run "1" to "12".
     */
    public static ArrayList<NamedValue> getZodiacAnimals() {
        Pattern pattern = Pattern.compile("[\\u4e00-\\u9fa5]+|\\d+");
        Matcher matcher = pattern.matcher("1鼠2牛3虎4兔5龙6蛇7马8羊9猴10鸡11狗12猪");
        ArrayList<NamedValue> educationItemList = new ArrayList<NamedValue>();
        NamedValue ethnicitem = null;
        for (int i = 0; i < 24; i++) {
            if (i % 2 == 0) {
                ethnicitem = new NamedValue();
            }

            matcher.find();
            String s = matcher.group();
            if ((i + 1) % 2 == 0) {
                ethnicitem.setName(s);
                educationItemList.add(ethnicitem);
            } else {
                ethnicitem.setId(s + "");
            }
        }

        return educationItemList;
    }

    /**
     * Accepts a string that starts with "ZD" and whose next six characters are all digits.
     * Characters after index 7 are not checked, so "ZD123456x" passes while "ZD12345" fails the
     * length test. A null argument throws NullPointerException.
     */
    public static boolean isZdCode(String zdcode) {
        boolean flag = false;
        if (zdcode.startsWith("ZD") && zdcode.length() >= 8) {
            String pure_zdcode = zdcode.substring(2, 8);
            String regex = "[0-9]*";
            Pattern pattern = Pattern.compile(regex);
            Matcher m = pattern.matcher(pure_zdcode);
            if (m.matches()) {
                flag = true;
            } else {
                flag = false;
            }
        } else {
            flag = false;
        }

        return flag;
    }

    /**
     * Pattern.matches requires the whole string to match: word characters optionally joined by - +
     * or ., an @, then a domain that must contain at least one dot.
     */
    public static boolean isEmail(String email) {
        String regex = "\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*";
        boolean isMatch = Pattern.matches(regex, email);
        return isMatch;
    }

    /**
     * Requires exactly 11 digits: a leading 1, then 3, 4, 5, 7 or 8, then nine digits. A string
     * starting 13 passes and one starting 16 does not; null or empty returns false before any
     * regex runs.
     */
    public static boolean isMobileNumber(String mobileNumber) {
        if (TextUtils.isEmpty(mobileNumber))
            return false;
        else
            return mobileNumber.matches("[1][34578]\\d{9}");
    }

    /**
     * Counts UTF-16 units, so the range is 6 to 10 inclusive. A null argument throws
     * NullPointerException.
     */
    public static boolean isPasswordLength(String code) {
        boolean flag = false;
        char[] code_array = code.toCharArray();
        if (code_array.length >= 6 && code_array.length <= 10) {
            flag = true;
        }

        return flag;

    }

    /**
     * Three entries become six tokens and three items with ids "1" to "3".
     */
    public static ArrayList<ProvinceItem> getAbilityItems() {
        Pattern pattern = Pattern.compile("[\\u4e00-\\u9fa5]+|\\d+");
        Matcher matcher = pattern.matcher("1能2看情况3不能");
        ArrayList<ProvinceItem> cItemArrayList = new ArrayList<ProvinceItem>();
        ProvinceItem ethnicitem = null;
        for (int i = 0; i < 6; i++) {
            if (i % 2 == 0) {
                ethnicitem = new ProvinceItem();
            }

            matcher.find();
            String s = matcher.group();
            if ((i + 1) % 2 == 0) {
                ethnicitem.setName(s);
                cItemArrayList.add(ethnicitem);
            } else {
                ethnicitem.setId(s + "");
            }
        }

        return cItemArrayList;
    }

    /**
     * Every get...Name(id) lookup follows this shape: rebuild the list, return the first name
     * whose id equals the argument, and return "" when none does. A null id throws
     * NullPointerException because the call is made on it.
     */
    public static String getAbilityName(String id) {
        String name = "";
        ArrayList<ProvinceItem> cItemArrayList = getAbilityItems();
        for (int i = 0; i < cItemArrayList.size(); i++) {
            ProvinceItem cItem = cItemArrayList.get(i);
            if (id.equals(cItem.getId())) {
                name = cItem.getName();
                break;
            }
        }
        return name;
    }

    /**
     * Places a "no limit" option with id "6" first, ahead of the five income brackets in ids 1 to
     * 5.
     */
    public static ArrayList<KeyValuePair> getIncomeItemsWithNoLimit() {
        String text = "6#无限制;1#<2000;2#2000-5000;3#5000-1万;4#1万-2万;5#>2万";
        String items[] = text.split(";");
        ArrayList<KeyValuePair> staticDesItemList = new ArrayList<KeyValuePair>();
        for (int i = 0; i < items.length; i++) {
            String tempItem[] = items[i].split("#");
            KeyValuePair staticDesItem = new KeyValuePair();
            staticDesItem.setId(tempItem[0]);
            staticDesItem.setName(tempItem[1]);
            staticDesItemList.add(staticDesItem);
        }
        return staticDesItemList;
    }

    /**
     * Same brackets as getIncomeItemsWithNoLimit minus the "no limit" entry, so id "6" is absent
     * here.
     */
    public static ArrayList<KeyValuePair> getIncomeItems() {
        String text = "1#<2000;2#2000-5000;3#5000-1万;4#1万-2万;5#>2万";
        String items[] = text.split(";");
        ArrayList<KeyValuePair> staticDesItemList = new ArrayList<KeyValuePair>();
        for (int i = 0; i < items.length; i++) {
            String tempItem[] = items[i].split("#");
            KeyValuePair staticDesItem = new KeyValuePair();
            staticDesItem.setId(tempItem[0]);
            staticDesItem.setName(tempItem[1]);
            staticDesItemList.add(staticDesItem);
        }
        return staticDesItemList;
    }

    /**
     * Entries are separated by ';' and each is split once on '#'. A name containing '#' or ';'
     * would break the split, and any '/' inside a name is kept as text.
     */
    public static ArrayList<ProfessionItem> getProfessionItems() {
        ArrayList<ProfessionItem> cArrayList = new ArrayList<ProfessionItem>();
        String text = "1#计算机/通信/互联网;2#公务员/事业单位;3#教师;4#医生;5#护士;6#空乘人员;7#生产/工艺/制造;8#商业/服务/个体;9#金融/银行/投资;10#文化/广告/传媒;11#娱乐/艺术/表演;12#律师/法务;13#教育/培训/咨询;14#建筑/房地产/物业;15#零售/贸易/物流;16#旅游;17#农业;18#在校学生";
        String items[] = text.split(";");
        for (int i = 0; i < items.length; i++) {
            String tempItem[] = items[i].split("#");
            ProfessionItem cItem = new ProfessionItem();
            cItem.setId(tempItem[0]);
            cItem.setName(tempItem[1]);
            cArrayList.add(cItem);
        }
        return cArrayList;
    }

    /**
     * Unlike most lookups, this one calls equals on the item's id rather than on the argument.
     */
    public static String getProfessionName(String id) {
        String name = "";
        ArrayList<ProfessionItem> cItemArrayList = getProfessionItems();
        for (int i = 0; i < cItemArrayList.size(); i++) {
            ProfessionItem cItem = cItemArrayList.get(i);
            if (cItem.getId().equals(id)) {
                name = cItem.getName();
                break;
            }
        }
        return name;
    }

    /**
     * Searches getIncomeItems, so the "no limit" id "6" returns "" here; getIncomeItemsWithNoLimit
     * is the only list that holds it.
     */
    public static String getIncomeName(String id) {
        String name = "";
        ArrayList<KeyValuePair> cItemArrayList = getIncomeItems();
        for (int i = 0; i < cItemArrayList.size(); i++) {
            KeyValuePair cItem = cItemArrayList.get(i);
            if (id.equals(cItem.getId())) {
                name = cItem.getName();
                break;
            }
        }
        return name;
    }

    /**
     * Uses id "9" for "no limit", placed first; the real levels run from "1" to "7", leaving "8"
     * unused.
     */
    public static ArrayList<DegreeItem> getEducationItemsWithNoLimit() {
        String text = "9#无限制;1#小学;2#初中;3#中专/高中;4#专科;5#本科;6#硕士研究生;7#博士研究生";
        String items[] = text.split(";");
        ArrayList<DegreeItem> staticDesItemList = new ArrayList<DegreeItem>();
        for (int i = 0; i < items.length; i++) {
            String tempItem[] = items[i].split("#");
            DegreeItem staticDesItem = new DegreeItem();
            staticDesItem.setId(tempItem[0]);
            staticDesItem.setName(tempItem[1]);
            staticDesItemList.add(staticDesItem);
        }
        return staticDesItemList;
    }

    /**
     * Seven levels with ids "1" to "7"; the "no limit" id "9" is not present.
     */
    public static ArrayList<DegreeItem> getEducationItems() {

        String text = "1#小学;2#初中;3#中专/高中;4#专科;5#本科;6#硕士研究生;7#博士研究生";
        String items[] = text.split(";");
        ArrayList<DegreeItem> staticDesItemList = new ArrayList<DegreeItem>();
        for (int i = 0; i < items.length; i++) {
            String tempItem[] = items[i].split("#");
            DegreeItem staticDesItem = new DegreeItem();
            staticDesItem.setId(tempItem[0]);
            staticDesItem.setName(tempItem[1]);
            staticDesItemList.add(staticDesItem);
        }
        return staticDesItemList;
    }

    /**
     * Unlike income and education, the "no limit" entry (id "5") is part of the single housing
     * list itself. Five entries make ten tokens.
     */
    public static ArrayList<TagInfo> getHouseItems() {
        Pattern pattern = Pattern.compile("[\\u4e00-\\u9fa5]+|\\d+");
        Matcher matcher = pattern.matcher("1已购房2租房3与家人同住4其他5无限制");
        ArrayList<TagInfo> cItemArrayList = new ArrayList<TagInfo>();
        TagInfo ethnicitem = null;
        for (int i = 0; i < 10; i++) {
            if (i % 2 == 0) {
                ethnicitem = new TagInfo();
            }

            matcher.find();
            String s = matcher.group();
            if ((i + 1) % 2 == 0) {
                ethnicitem.setName(s);
                cItemArrayList.add(ethnicitem);
            } else {
                ethnicitem.setId(s + "");
            }
        }

        return cItemArrayList;
    }

    /**
     * Because the list includes id "5", this lookup can return the "no limit" label.
     */
    public static String getHouseName(String id) {
        String name = "";
        ArrayList<TagInfo> cItemArrayList = getHouseItems();
        for (int i = 0; i < cItemArrayList.size(); i++) {
            TagInfo cItem = cItemArrayList.get(i);
            if (id.equals(cItem.getId())) {
                name = cItem.getName();
                break;
            }
        }
        return name;
    }

    /**
     * Resolves against the list that includes id "9", so it can return the "no limit" label, which
     * getEducationName cannot.
     */
    public static String getEducationNameWithNoLimit(String id) {
        String name = "";
        ArrayList<DegreeItem> cItemArrayList = getEducationItemsWithNoLimit();
        for (int i = 0; i < cItemArrayList.size(); i++) {
            DegreeItem cItem = cItemArrayList.get(i);
            if (id.equals(cItem.getId())) {
                name = cItem.getName();
                break;
            }
        }
        return name;
    }

    /**
     * Returns "" for "9", since the list it searches has no "no limit" entry.
     */
    public static String getEducationName(String id) {
        String name = "";
        ArrayList<DegreeItem> cItemArrayList = getEducationItems();
        for (int i = 0; i < cItemArrayList.size(); i++) {
            DegreeItem cItem = cItemArrayList.get(i);
            if (id.equals(cItem.getId())) {
                name = cItem.getName();
                break;
            }
        }
        return name;
    }


    /**
     * Ids are the strings "1" to "12", so an id with a leading zero such as "01" finds nothing.
     */
    public static String getZodiacName(String id) {
        String name = "";
        ArrayList<NamedValue> cItemArrayList = getZodiacAnimals();
        for (int i = 0; i < cItemArrayList.size(); i++) {
            NamedValue cItem = cItemArrayList.get(i);
            if (id.equals(cItem.getId())) {
                name = cItem.getName();
                break;
            }
        }
        return name;
    }


    /**
     * Three entries (never married, divorced, widowed) with ids "1" to "3".
     */
    public static ArrayList<NameValuePair2> getMarriageItems() {
        Pattern pattern = Pattern.compile("[\\u4e00-\\u9fa5]+|\\d+");
        Matcher matcher = pattern.matcher("1未婚2离异3丧偶");
        ArrayList<NameValuePair2> cItemArrayList = new ArrayList<NameValuePair2>();
        NameValuePair2 ethnicitem = null;
        for (int i = 0; i < 6; i++) {
            if (i % 2 == 0) {
                ethnicitem = new NameValuePair2();
            }

            matcher.find();
            String s = matcher.group();
            if ((i + 1) % 2 == 0) {
                ethnicitem.setName(s);
                cItemArrayList.add(ethnicitem);
            } else {
                ethnicitem.setId(s + "");
            }
        }

        return cItemArrayList;
    }

    public static String getMarriageName(String id) {
        String name = "";
        ArrayList<NameValuePair2> cItemArrayList = getMarriageItems();
        for (int i = 0; i < cItemArrayList.size(); i++) {
            NameValuePair2 cItem = cItemArrayList.get(i);
            if (id.equals(cItem.getId())) {
                name = cItem.getName();
                break;
            }
        }
        return name;
    }

    /**
     * Twelve signs starting from Aries with id "1", so the loop reads 24 tokens.
     */
    public static ArrayList<CityItem3> getConstellations() {
        Pattern pattern = Pattern.compile("[\\u4e00-\\u9fa5]+|\\d+");
        Matcher matcher = pattern.matcher("1白羊座2金牛座3双子座4巨蟹座5狮子座6处女座7天秤座8天蝎座9射手座10摩羯座11水瓶座12双鱼座");
        ArrayList<CityItem3> cItemArrayList = new ArrayList<CityItem3>();
        CityItem3 ethnicitem = null;
        for (int i = 0; i < 24; i++) {
            if (i % 2 == 0) {
                ethnicitem = new CityItem3();
            }

            matcher.find();
            String s = matcher.group();
            if ((i + 1) % 2 == 0) {
                ethnicitem.setName(s);
                cItemArrayList.add(ethnicitem);
            } else {
                ethnicitem.setId(s + "");
            }
        }

        return cItemArrayList;
    }

    public static String getConstellationName(String id) {
        String name = "";
        ArrayList<CityItem3> cItemArrayList = getConstellations();
        for (int i = 0; i < cItemArrayList.size(); i++) {
            CityItem3 cItem = cItemArrayList.get(i);
            if (id.equals(cItem.getId())) {
                name = cItem.getName();
                break;
            }
        }
        return name;
    }

    /**
     * Two entries (car bought, no car) with ids "1" and "2", read as four tokens.
     */
    public static ArrayList<CredentialInfo> getCarOwnershipItems() {
        Pattern pattern = Pattern.compile("[\\u4e00-\\u9fa5]+|\\d+");
        Matcher matcher = pattern.matcher("1已购车2未购车");
        ArrayList<CredentialInfo> cItemArrayList = new ArrayList<CredentialInfo>();
        CredentialInfo ethnicitem = null;
        for (int i = 0; i < 4; i++) {
            if (i % 2 == 0) {
                ethnicitem = new CredentialInfo();
            }

            matcher.find();
            String s = matcher.group();
            if ((i + 1) % 2 == 0) {
                ethnicitem.setName(s);
                cItemArrayList.add(ethnicitem);
            } else {
                ethnicitem.setId(s + "");
            }
        }

        return cItemArrayList;
    }

    public static String getCarOwnershipName(String id) {
        String name = "";
        ArrayList<CredentialInfo> cItemArrayList = getCarOwnershipItems();
        for (int i = 0; i < cItemArrayList.size(); i++) {
            CredentialInfo cItem = cItemArrayList.get(i);
            if (id.equals(cItem.getId())) {
                name = cItem.getName();
                break;
            }
        }
        return name;
    }

    /**
     * Four blood types with ids "1" to "4"; the last id, "4", maps to "AB".
     */
    public static ArrayList<CategoryInfo> getBloodTypes() {
        String text = "1#A;2#B;3#O;4#AB";
        String items[] = text.split(";");
        ArrayList<CategoryInfo> staticDesItemList = new ArrayList<CategoryInfo>();
        for (int i = 0; i < items.length; i++) {
            String tempItem[] = items[i].split("#");
            CategoryInfo staticDesItem = new CategoryInfo();
            staticDesItem.setId(tempItem[0]);
            staticDesItem.setName(tempItem[1]);
            staticDesItemList.add(staticDesItem);
        }
        return staticDesItemList;
    }

    public static String getBloodTypeName(String id) {
        String name = "";
        ArrayList<CategoryInfo> cItemArrayList = getBloodTypes();
        for (int i = 0; i < cItemArrayList.size(); i++) {
            CategoryInfo cItem = cItemArrayList.get(i);
            if (id.equals(cItem.getId())) {
                name = cItem.getName();
                break;
            }
        }
        return name;
    }

    /**
     * Rebuilds all 56 items with a fresh regex scan on each call, so a repeated lookup costs a
     * full parse every time.
     */
    public static String getEthnicName(String id) {
        String name = "";
        ArrayList<EducationItem> educationItemArrayList = getEthnicList();
        for (int i = 0; i < educationItemArrayList.size(); i++) {
            EducationItem cItem = educationItemArrayList.get(i);
            if (id.equals(cItem.getId())) {
                name = cItem.getName();
                break;
            }
        }
        return name;
    }

    /**
     * Three entries (yes, depends, no) with ids "1" to "3".
     */
    public static ArrayList<AvatarInfo> getOpinionItems() {
        Pattern pattern = Pattern.compile("[\\u4e00-\\u9fa5]+|\\d+");
        Matcher matcher = pattern.matcher("1是2看情况3否");
        ArrayList<AvatarInfo> cItemArrayList = new ArrayList<AvatarInfo>();
        AvatarInfo ethnicitem = null;
        for (int i = 0; i < 6; i++) {
            if (i % 2 == 0) {
                ethnicitem = new AvatarInfo();
            }

            matcher.find();
            String s = matcher.group();
            if ((i + 1) % 2 == 0) {
                ethnicitem.setName(s);
                cItemArrayList.add(ethnicitem);
            } else {
                ethnicitem.setId(s + "");
            }
        }

        return cItemArrayList;
    }

    public static String getOpinionName(String id) {
        String name = "";
        ArrayList<AvatarInfo> cItemArrayList = getOpinionItems();
        for (int i = 0; i < cItemArrayList.size(); i++) {
            AvatarInfo cItem = cItemArrayList.get(i);
            if (id.equals(cItem.getId())) {
                name = cItem.getName();
                break;
            }
        }
        return name;
    }

    /**
     * 得到自定义的progressDialog
     */
    public static Dialog createLoadingDialog(Context context) {

        // The dialog is already showing when this returns, with its animation started, so the
        // caller only needs to dismiss it later.
        LayoutInflater inflater = LayoutInflater.from(context);
        View v = inflater.inflate(R.layout.myprogress, null);// 得到加载view
        LinearLayout layout = (LinearLayout) v.findViewById(R.id.dialog_view);// 加载布局
        ImageView spaceshipImage = (ImageView) v.findViewById(R.id.img);
        // 加载动画
        Animation hyperspaceJumpAnimation = AnimationUtils.loadAnimation(
                context, R.anim.load_animation);
        // 使用ImageView显示动画
        spaceshipImage.startAnimation(hyperspaceJumpAnimation);

        Dialog loadingDialog = new Dialog(context, R.style.DialogStyle);// 创建自定义样式dialog
        // show() comes before the window setup so that getWindow and the attribute changes apply
        // to the visible window.
        loadingDialog.show();
        Window window = loadingDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // A dim amount of zero leaves the content behind the dialog undimmed.
        layoutParams.dimAmount = 0.0f;
        // With bottom gravity, y is an offset from the bottom edge. The value is pxToDp of 200, so
        // at density 2.0 the window is raised 100 pixels.
        layoutParams.y = pxToDp(context, 200);
        window.setAttributes(layoutParams);
        // Both the back key and a touch outside the dialog dismiss it.
        loadingDialog.setCancelable(true);
        loadingDialog.setCanceledOnTouchOutside(true);
        // Setting the content view last swaps the inflated layout into a dialog that is already on
        // screen, wrapped to its content size.
        loadingDialog.setContentView(layout, new LinearLayout.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT));// 设置布局
        return loadingDialog;

    }

    public static Dialog createLoadingDialogIfAvailable(Context context) {
        // Returning null lets callers with no context skip the dialog, so they must check the
        // result before calling dismiss.
        if (context == null) {
            return null;
        }
        LayoutInflater inflater = LayoutInflater.from(context);
        View v = inflater.inflate(R.layout.myprogress, null);// 得到加载view
        LinearLayout layout = (LinearLayout) v.findViewById(R.id.dialog_view);// 加载布局
        ImageView spaceshipImage = (ImageView) v.findViewById(R.id.img);
        // 加载动画
        Animation hyperspaceJumpAnimation = AnimationUtils.loadAnimation(
                context, R.anim.load_animation);
        // 使用ImageView显示动画
        spaceshipImage.startAnimation(hyperspaceJumpAnimation);

        Dialog loadingDialog = new Dialog(context, R.style.DialogStyle);// 创建自定义样式dialog
        loadingDialog.show();
        Window window = loadingDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.dimAmount = 0.0f;
        layoutParams.y = pxToDp(context, 200);
        window.setAttributes(layoutParams);
        loadingDialog.setCancelable(true);
        // Same as createLoadingDialog except that a touch outside does not dismiss it; the back
        // key still does.
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setContentView(layout, new LinearLayout.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT));// 设置布局
        return loadingDialog;

    }


    /**
     * Unlike the other option lists, ids start at "0", giving "0", "1" and "2".
     */
    public static ArrayList<CityItem> getAdvisableItems() {
        Pattern pattern = Pattern.compile("[\\u4e00-\\u9fa5]+|\\d+");
        Matcher matcher = pattern.matcher("0不可以1可以2视情况而定");
        ArrayList<CityItem> cItemArrayList = new ArrayList<CityItem>();
        CityItem ethnicitem = null;
        for (int i = 0; i < 6; i++) {
            if (i % 2 == 0) {
                ethnicitem = new CityItem();
            }

            matcher.find();
            String s = matcher.group();
            if ((i + 1) % 2 == 0) {
                ethnicitem.setName(s);
                cItemArrayList.add(ethnicitem);
            } else {
                ethnicitem.setId(s + "");
            }
        }

        return cItemArrayList;
    }

    public static String getAdvisableName(String id) {
        String name = "";
        ArrayList<CityItem> cItemArrayList = getAdvisableItems();
        for (int i = 0; i < cItemArrayList.size(); i++) {
            CityItem cItem = cItemArrayList.get(i);
            if (id.equals(cItem.getId())) {
                name = cItem.getName();
                break;
            }
        }
        return name;
    }

    /**
     * Returns null rather than an empty list whenever anything fails, such as a missing file,
     * undecodable text or an entry with fewer than three fields. Callers must therefore handle
     * null.
     */
    public static ArrayList<HashMap<String, Object>> readAccountList(Context context) {
        ArrayList<HashMap<String, Object>> cItemArrayList = null;
        try {
            ArrayList<HashMap<String, Object>> tempList = new ArrayList<HashMap<String, Object>>();
            File file = new File(MyLoveApplication.accountFilePath);
            FileInputStream fis = new FileInputStream(file);
            BufferedReader br = new BufferedReader(new InputStreamReader(fis));

            // Only the first line of the file is decoded, and the decoded text holds one account
            // per '@'-separated entry.
            String[] accountInfos = new String(AccountCodec.decode(br.readLine())).split("@");
            if (accountInfos != null) {
                for (int i = 0; i < accountInfos.length; i++) {
                    HashMap<String, Object> map = new HashMap<String, Object>();
                    // Fields within an entry are separated by "##" in a fixed order: username,
                    // password, status and an optional display name.
                    String[] accountValues = accountInfos[i].split("##");
                    map.put("username", accountValues[0]);
                    map.put("password", accountValues[1]);
                    map.put("status", accountValues[2]);
                    // An entry with exactly three fields gets an empty "name", so every map always
                    // has all four keys.
                    if (accountValues.length == 4) {
                        map.put("name", accountValues[3]);
                    } else {
                        map.put("name", "");
                    }
                    tempList.add(map);
                }
                fis.close();
                br.close();
                cItemArrayList = tempList;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return cItemArrayList;
    }


    /**
     * Returns a map with at most one entry, keyed by the stored "account" and holding "pwd", or an
     * empty map when no account is stored in the "mylove" preferences.
     */
    public static Map<String, String> getSavedCredentials(Context ctx) {
        HashMap<String, String> map = new HashMap<String, String>();
        SharedPreferences myLovePrefs = ctx.getSharedPreferences(
                "mylove", Context.MODE_PRIVATE);
        String username = myLovePrefs.getString("account", "");
        String password = myLovePrefs.getString("pwd", "");
        if (!TextUtils.isEmpty(username)) {
            map.put(username, password);
        }
        return map;

    }

    /**
     * Casts the context to Activity, so passing an application or service context throws
     * ClassCastException.
     */
    public static int getScreenWidth(Context context) {
        DisplayMetrics outMetrics = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay()
                .getMetrics(outMetrics);
        return outMetrics.widthPixels;
    }

    /**
     * Same data and ids as getAdvisableItems, built as SessionInfo objects instead of CityItem.
     */
    public static ArrayList<SessionInfo> getAdvisableItems2() {
        Pattern pattern = Pattern.compile("[\\u4e00-\\u9fa5]+|\\d+");
        Matcher matcher = pattern.matcher("0不可以1可以2视情况而定");
        ArrayList<SessionInfo> cItemArrayList = new ArrayList<SessionInfo>();
        SessionInfo ethnicitem = null;
        for (int i = 0; i < 6; i++) {
            if (i % 2 == 0) {
                ethnicitem = new SessionInfo();
            }

            matcher.find();
            String s = matcher.group();
            if ((i + 1) % 2 == 0) {
                ethnicitem.setName(s);
                cItemArrayList.add(ethnicitem);
            } else {
                ethnicitem.setId(s + "");
            }
        }

        return cItemArrayList;
    }

    public static String getAdvisableName2(String id) {
        String name = "";
        ArrayList<SessionInfo> cItemArrayList = getAdvisableItems2();
        for (int i = 0; i < cItemArrayList.size(); i++) {
            SessionInfo cItem = cItemArrayList.get(i);
            if (id.equals(cItem.getId())) {
                name = cItem.getName();
                break;
            }
        }
        return name;
    }

    /**
     * Appends one Luhn check digit. Counting from the right of the given number, the first, third
     * and later odd digits are doubled, with 9 subtracted from any doubled value of 10 or more.
     * For "123", digits 1 and 3 double to 2 and 6, the total is 2 + 2 + 6 = 10, and the check
     * digit is 0, giving "1230".
     */
    public static String addLuhnCheckDigit(String cardNumber) {
        char[] digits = cardNumber.toCharArray();
        int total = 0;
        for (int i = 0; i < digits.length; i++) {
            int digit = Integer.parseInt(String.valueOf(digits[i]));
            // The doubling starts from the rightmost digit here because the check digit will be
            // appended after it. isValidLuhn uses the matching offset from the existing last
            // digit.
            if ((digits.length - i) % 2 == 1) {
                digit = digit * 2;
                if (digit >= 10)
                    digit = digit - 9;
            }
            total += digit;
        }
        int x = total % 10;
        // The check digit brings the total up to a multiple of ten: a total of 67 needs 3, and a
        // total of 70 needs 0.
        int y = (x != 0) ? (10 - x) : 0;

        return cardNumber + y;
    }

    /**
     * Returns "array", an ordered ArrayList of TypeItem, and "map", each type id mapped to its
     * ProductItem list. The values are typed Object, so callers must cast them.
     */
    public static HashMap<String, Object> getCardTypes() {
        HashMap<String, Object> map = new HashMap<String, Object>();
        HashMap<String, ArrayList<ProductItem>> map1 = new HashMap<String, ArrayList<ProductItem>>();
        ArrayList<TypeItem> cItemArrayList = new ArrayList<TypeItem>();
        // Types are separated by '#'. Each is "name;typeId:productId&label@productId&label". The
        // first entry yields type id "000101" with products "00010150" labelled 50元 and
        // "000101100" labelled 100元.
        String text = "移动神州行;000101:00010150&50元@000101100&100元#联通一卡充;000201:00020150&50元@000201100&100元#电信国卡;000301:00030150&50元@000301100&100元#骏网一卡通;000501:00050150&50元@000501100&100元#盛大一卡通;000601:00060150&50元@000601100&100元#完美一卡通;000801:00080150&50元@000801100&100元#征途一卡通;000901:00090150&50元@000901100&100元#久游一卡通;001201:00120150&50元@001201100&100元#天宏一卡通;001301:00130150&50元@001301100&100元#天下一卡通;001401:00140150&50元@001401100&100元#光宇一卡通;001501:00150150&50元@001501100&100元#纵游一卡通;001601:00160150&50元@001601100&100元#天下一卡通专项;002201:00220150&50元@002201100&100元#盛付通一卡通;002301:00230150&50元@002301100&100元";
        String items[] = text.split("#");
        for (int i = 0; i < items.length; i++) {
            String tempItem[] = items[i].split(":");
            String keyItem[] = tempItem[0].split(";");
            TypeItem typeItem = new TypeItem();
            typeItem.setId(keyItem[1]);
            typeItem.setName(keyItem[0]);
            cItemArrayList.add(typeItem);

            String valueItems[] = tempItem[1].split("@");
            ArrayList<ProductItem> cItemArrayList1 = new ArrayList<ProductItem>();
            for (int j = 0; j < valueItems.length; j++) {
                String valueIetm[] = valueItems[j].split("&");
                ProductItem productItem = new ProductItem();
                productItem.setId(valueIetm[0]);
                productItem.setName(valueIetm[1]);
                cItemArrayList1.add(productItem);
            }
            // The map is keyed by type id, so a duplicate id in the text would replace the earlier
            // product list while the array kept both types.
            map1.put(keyItem[1], cItemArrayList1);
        }
        map.put("array", cItemArrayList);
        map.put("map", map1);


        return map;
    }

    /**
     * nextInt(99999999) yields 0 to 99999998, and the loop rejects anything up to 9999999. The
     * result is always an 8-digit string from 10000000 to 99999998.
     */
    public static String generateRandomNumber() {
        Random r = new Random();
        int i;
        do {
            i = r.nextInt(99999999);
        } while (i <= 9999999);
        String generatedCode = "" + i;
        return generatedCode;
    }


    /**
     * Treats the last character as the check digit and recomputes it from the others with the same
     * doubling as addLuhnCheckDigit. "1230" is valid and "1231" is not. Non-digit characters throw
     * NumberFormatException, and an empty string throws ArrayIndexOutOfBoundsException.
     */
    public static boolean isValidLuhn(String cardNumber) {
        boolean isValid = false;

        char[] cardNoArray = cardNumber.toCharArray();
        int k = cardNoArray.length - 1;
        int total = 0;
        for (int i = 0; i < k; i++) {
            int digit = Integer.parseInt(String.valueOf(cardNoArray[i]));
            if ((k - i) % 2 == 1) {
                digit = digit * 2;
                if (digit >= 10)
                    digit = digit - 9;
            }
            total += digit;
        }
        int x = total % 10;
        int y = (x != 0) ? (10 - x) : 0;

        if (y == Integer.parseInt(String.valueOf(cardNoArray[k]))) {
            isValid = true;

        }

        return isValid;
    }

    /**
     * Uses the default locale and time zone, with a 24-hour clock.
     */
    public static String getCurrentDateTime() {
        SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String date = sDateFormat.format(new Date());
        return date;
    }

    /**
     * The hh pattern is a 12-hour clock with no AM/PM marker, so 01:00 and 13:00 both print as
     * "01:00:00".
     */
    public static String getCurrentTime() {
        SimpleDateFormat sDateFormat = new SimpleDateFormat("hh:mm:ss");
        String date = sDateFormat.format(new Date());
        return date;
    }

    /**
     * Formats the time, then splits and rejoins it into 12 digits in yyMMddHHmmss order, keeping
     * only the last two digits of the year.
     */
    public static String getTimeStamp() {

        SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String date = sDateFormat.format(new Date());
        String datetime[] = date.split(" ");
        String dateInfo[] = datetime[0].split("-");
        String timeInfo[] = datetime[1].split(":");
        String dateTimeStampStr = dateInfo[0].substring(2, 4) + dateInfo[1] + dateInfo[2] + timeInfo[0] + timeInfo[1] + timeInfo[2];
        return dateTimeStampStr + "";

    }

    public static void checkEmpty(String input) {
        if (!TextUtils.isEmpty(input)) {

        }
    }

    /**
     * Shifts only ASCII a to z by 32 to their capitals, independent of locale; every other
     * character, including non-ASCII letters, is copied unchanged. In buildQueryString it
     * uppercases the MD5 hex.
     */
    public static String toUpperCaseAscii(String paramString) {
        char[] arrayOfChar = new char[paramString.length()];
        for (int i = 0; i < paramString.length(); i++) {
            char c = paramString.charAt(i);
            if (c >= 'a' && c <= 'z') {
                c = (char) (c - 32);
            }
            arrayOfChar[i] = c;
        }
        return new String(arrayOfChar);
    }

    /**
     * Keeps a persistent value on shared storage: the first mac written stays. Later calls return
     * the stored line and ignore their argument while that line is non-empty.
     */
    public static String readOrCreateSysm(String mac) {
        File dir = new File(ANDROID_DIR_PATH);
        if (!dir.exists()) {
            dir.mkdir();
        }
        File file = new File(SYSM_FILE_PATH);
        // A newly created file gets the supplied mac before the read below, so the first call
        // normally reads back its own argument.
        if (!file.exists()) {
            try {
                file.createNewFile();
                writeFile(file, mac);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        File file1 = new File(SYSM_FILE_PATH);
        FileReader fr = null;
        BufferedReader br = null;
        String tempStr = null;
        try {
            fr = new FileReader(file1);
            br = new BufferedReader(fr);
            tempStr = br.readLine();
            // A stored non-empty first line wins over the mac passed in.
            if (!TextUtils.isEmpty(tempStr)) {
                return tempStr;
            } else {
                writeFile(file, mac);
            }

        } catch (Exception e) {
            e.printStackTrace();
            // Any read failure returns null instead of the mac, so callers must handle null.
            return null;
        }
        // Reached only when the file's first line was empty or missing; mac has just been written
        // to the file and is returned.
        return mac;
    }

}
