// Stand-in for the IR decode SDK's decoder (net.dalbero.decode.sdk.IRDecode): reads this project's irda_*.bin remote files and decodes keys or air-conditioner functions into IR timings.
package net.dalbero.decode.sdk;

import net.dalbero.decode.sdk.bean.ACStatus;
import net.dalbero.decode.sdk.utils.Constants.ACFunction;
import net.dalbero.decode.sdk.utils.Constants.ACMode;
import net.dalbero.decode.sdk.utils.Constants.ACPower;
import net.dalbero.decode.sdk.utils.Constants.ACSwing;
import net.dalbero.decode.sdk.utils.Constants.ACTemperature;
import net.dalbero.decode.sdk.utils.Constants.ACWindSpeed;

import java.io.DataInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Arrays;

/**
 * Bin format (big-endian): "IRDA\0", u8 category id, u8 sub_cate, u8 type (0 key table, 1 air
 * conditioner), 7 x u16 timings in microseconds (header mark, header space, one mark, one space,
 * zero mark, zero space, trailing mark; 0 = none), u8 bits per key frame, u8 count, u8 length,
 * then count x length code bytes. A key table holds one frame per key index; an air conditioner
 * holds one prefix (its device code) to which the decoder appends the state, the function and a
 * checksum. Bits go out least significant first.
 */
public class IRDecode {
    private static final int TYPE_AC = 1;
    private static final IRDecode INSTANCE = new IRDecode();
    private int type;
    private int[] timing;
    private int bits;
    private byte[][] codes;

    public static IRDecode getInstance() {
        return INSTANCE;
    }

    /** Loads a remote file; 0 on success, -1 when it is missing, malformed or of another category. */
    public synchronized int openFile(int categoryId, int subCate, String path) {
        closeBinary();
        try (DataInputStream in = new DataInputStream(new FileInputStream(path))) {
            byte[] magic = new byte[5];
            in.readFully(magic);
            if (!Arrays.equals(magic, new byte[]{'I', 'R', 'D', 'A', 0})
                    || in.readUnsignedByte() != categoryId || in.readUnsignedByte() != subCate) {
                return -1;
            }
            int fileType = in.readUnsignedByte();
            int[] fileTiming = new int[7];
            for (int i = 0; i < fileTiming.length; i++) {
                fileTiming[i] = in.readUnsignedShort();
            }
            int fileBits = in.readUnsignedByte();
            byte[][] fileCodes = new byte[in.readUnsignedByte()][in.readUnsignedByte()];
            for (byte[] row : fileCodes) {
                in.readFully(row);
            }
            if (fileCodes.length == 0 || (fileType != TYPE_AC && (fileBits == 0 || fileBits > fileCodes[0].length * 8))) {
                return -1;
            }
            type = fileType;
            timing = fileTiming;
            bits = fileBits;
            codes = fileCodes;
            return 0;
        } catch (IOException e) {
            return -1;
        }
    }

    /**
     * The on/off durations for a key index of the open remote, or for an air conditioner the frame
     * of the status after the ACFunction keyCode is applied to it (the status is changed in place).
     * Null when no file is open or the key or function is unknown.
     */
    public synchronized int[] decodeBinary(int keyCode, ACStatus status, int changeWindDir) {
        if (codes == null) {
            return null;
        }
        if (type != TYPE_AC) {
            return keyCode >= 0 && keyCode < codes.length ? encode(codes[keyCode], bits) : null;
        }
        if (status == null || !apply(keyCode, status)) {
            return null;
        }
        int n = codes[0].length;
        byte[] frame = Arrays.copyOf(codes[0], n + 5);
        frame[n] = (byte) ((status.getAcPower() & 1) | (status.getAcMode() & 7) << 1
                | (status.getAcWindSpeed() & 3) << 4 | (status.getAcWindDir() & 1) << 6 | (status.getAcSleep() & 1) << 7);
        frame[n + 1] = (byte) ((status.getAcTemp() & 15) | (status.getAcDisplay() & 1) << 4);
        frame[n + 2] = (byte) keyCode;
        frame[n + 3] = (byte) status.getAcTimer();
        int sum = 0;
        for (int i = 0; i < n + 4; i++) {
            sum += frame[i] & 0xFF;
        }
        frame[n + 4] = (byte) sum;
        return encode(frame, frame.length * 8);
    }

    public synchronized void closeBinary() {
        codes = null;
        timing = null;
    }

    private int[] encode(byte[] data, int count) {
        int[] t = timing;
        int[] out = new int[2 * count + 3];
        int k = 0;
        if (t[0] > 0) {
            out[k++] = t[0];
            out[k++] = t[1];
        }
        for (int i = 0; i < count; i++) {
            boolean one = (data[i >> 3] >> (i & 7) & 1) != 0;
            out[k++] = one ? t[2] : t[4];
            out[k++] = one ? t[3] : t[5];
        }
        if (t[6] > 0) {
            out[k++] = t[6];
        } else {
            k--;
        }
        return Arrays.copyOf(out, k);
    }

    private static boolean apply(int function, ACStatus s) {
        ACFunction f = null;
        for (ACFunction v : ACFunction.values()) {
            if (v.getValue() == function) f = v;
        }
        if (f == null) {
            return false;
        }
        switch (f) {
            case FUNCTION_SWITCH_POWER:
                s.setAcPower(s.getAcPower() == ACPower.POWER_ON.getValue()
                        ? ACPower.POWER_OFF.getValue() : ACPower.POWER_ON.getValue());
                break;
            case FUNCTION_CHANGE_MODE:
                s.setAcMode((s.getAcMode() + 1) % ACMode.values().length);
                break;
            case FUNCTION_TEMPERATURE_UP:
                s.setAcTemp(Math.min(s.getAcTemp() + 1, ACTemperature.TEMP_30.getValue()));
                break;
            case FUNCTION_TEMPERATURE_DOWN:
                s.setAcTemp(Math.max(s.getAcTemp() - 1, ACTemperature.TEMP_16.getValue()));
                break;
            case FUNCTION_SWITCH_WIND_SPEED:
                s.setAcWindSpeed((s.getAcWindSpeed() + 1) % ACWindSpeed.values().length);
                break;
            case FUNCTION_SWITCH_SWING:
                s.setAcWindDir(s.getAcWindDir() == ACSwing.SWING_ON.getValue()
                        ? ACSwing.SWING_OFF.getValue() : ACSwing.SWING_ON.getValue());
                break;
            default:
                // FUNCTION_SWITCH_WIND_DIR stops the swing, fixing the vane where it is.
                s.setAcWindDir(ACSwing.SWING_OFF.getValue());
                break;
        }
        return true;
    }
}
