/*
 * Holds several unrelated helpers in one class. The constructor fixes kind and decides what the
 * untyped fields offset, output, state, owner and buffer hold, and every method casts them back to
 * the types its own constructor stored. The shader constructor links a GL program and indexes its
 * active attributes and uniforms. processBytes and reset run a block cipher over a shifting
 * feedback register. update, finish and processBlock feed bytes, one block at a time, into a
 * tweakable hash engine. hideKeyboard and scheduleHide serve an input field. A method used on the
 * wrong kind fails with a ClassCastException.
 */
package app.crypto

import ab.GlHelper
import android.app.Activity
import android.content.Context
import android.opengl.GLES20
import android.os.Handler
import android.view.View
import android.view.inputmethod.InputMethodManager
import c3.ShaderAttribute
import com.garrolix.base.custom_view.TextInputEditTextLocalized
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel
import com.google.zxing.qrcode.decoder.Mode
import com.google.zxing.qrcode.decoder.Version as QrCodeVersion
import app.runnable.TaskRunnable as DelayedTask
import com.google.zxing.qrcode.encoder.ByteMatrix as QrMatrix
import n3.ShaderUniform
import org.bouncycastle.crypto.BlockCipher
import org.bouncycastle.crypto.DataLengthException
import org.bouncycastle.crypto.OutputLengthException
import org.jalnefen.inputmethod.payboard.ui.registration.AuthenticationWhatsAppFragment
import te.TweakableHashEngine
import we.ByteUtils
import java.util.HashMap
import kotlin.math.min

// Multi-purpose holder; "kind" selects the role: 0 GL shader program, 1 QR code description,
// 2 tweakable hash block buffer, 3 block cipher feedback mode, 4 keyboard helper.
class GcmCipher {

    /**
     * Only toString reads kind. The other methods assume their matching constructor was used.
     */
    @JvmField
    val kind: Int
    /**
     * Holds a different value for each kind: bytes per processBytes call (cipher), fill position
     * in buffer (hash), GL program handle (shader), delay in milliseconds (keyboard) or mask
     * pattern (QR text).
     */
    @JvmField
    var offset: Int = 0
    @JvmField
    var output: Any? = null
    @JvmField
    var state: Any? = null
    @JvmField
    var owner: Any? = null
    @JvmField
    var buffer: Any? = null

    /**
     * The feedback register (buffer), the starting copy that reset restores (state) and the cipher
     * output are each one block long. offset 1 makes each processBytes call handle exactly one
     * byte.
     */
    constructor(cipher: BlockCipher) {
        kind = 3
        this.owner = cipher
        offset = 1
        state = ByteArray(cipher.blockSize)
        buffer = ByteArray(cipher.blockSize)
        output = ByteArray(cipher.blockSize)
    }

    /**
     * buffer gathers up to size input bytes and output holds size / 8 longs. For example, 64 bytes
     * give 8 words, and any bytes past a multiple of 8 are never loaded into words.
     */
    constructor(owner: TweakableHashEngine, size: Int) {
        kind = 2
        this.owner = owner
        this.state = com.fasterxml.jackson.databind.n(6)
        this.buffer = ByteArray(size)
        this.output = LongArray(size / 8)
    }

    constructor(vertexShaderSource: String, fragmentShaderSource: String) {
        kind = 0
        // The program handle stays in offset for every later GL call, including enableAttribute.
        offset = GLES20.glCreateProgram()
        GlHelper.checkGlError()

        GlHelper.addShader(offset, GLES20.GL_VERTEX_SHADER, vertexShaderSource)
        GlHelper.addShader(offset, GLES20.GL_FRAGMENT_SHADER, fragmentShaderSource)

        GLES20.glLinkProgram(offset)
        val linkStatus = intArrayOf(0)
        GLES20.glGetProgramiv(offset, GLES20.GL_LINK_STATUS, linkStatus, 0)
        if (linkStatus[0] != GLES20.GL_TRUE) {
            // A failed link is raised with the program's info log.
            val infoLog = GLES20.glGetProgramInfoLog(offset).toString()
            throw IllegalStateException("Unable to link shader program: \n".plus(infoLog))
        }

        // The program is left current when the constructor returns.
        GLES20.glUseProgram(offset)

        // Each attribute is stored twice: state indexes it by active index, and output maps its
        // name to it.
        output = HashMap<String, ShaderAttribute>()

        val numAttributes = IntArray(1)
        GLES20.glGetProgramiv(offset, GLES20.GL_ACTIVE_ATTRIBUTES, numAttributes, 0)
        state = arrayOfNulls<ShaderAttribute>(numAttributes[0])
        for (index in 0 until numAttributes[0]) {
            val programHandle = offset
            val buf = IntArray(1)
            GLES20.glGetProgramiv(
                    programHandle, GLES20.GL_ACTIVE_ATTRIBUTE_MAX_LENGTH, buf, 0
            )
            val namelength = buf[0]
            val name = ByteArray(namelength)
            GLES20.glGetActiveAttrib(
                    programHandle, index, namelength, IntArray(1), 0, IntArray(1), 0, IntArray(1), 0, name,
                    0
            )
            // The buffer is sized to the longest name, so GlHelper.strlen gives the length
            // actually used, and the unused tail never becomes part of the map key.
            val truename = String(name, 0, GlHelper.strlen(name))

            val handle = GLES20.glGetAttribLocation(programHandle, truename)
            val activeAttribute =
                    ShaderAttribute(truename, index, handle)
            (state as Array<ShaderAttribute?>)[index] = activeAttribute
            (output as MutableMap<String, ShaderAttribute>)[truename] = activeAttribute
        }

        // Uniforms mirror the attributes: buffer holds them by index, owner maps name to uniform,
        // and each keeps its GL type.
        owner = HashMap<String, ShaderUniform>()
        val numUniforms = IntArray(1)
        GLES20.glGetProgramiv(offset, GLES20.GL_ACTIVE_UNIFORMS, numUniforms, 0)
        buffer = arrayOfNulls<ShaderUniform>(numUniforms[0])
        for (index in 0 until numUniforms[0]) {
            val programHandle = offset
            val buf = IntArray(1)
            GLES20.glGetProgramiv(
                    programHandle, GLES20.GL_ACTIVE_UNIFORM_MAX_LENGTH, buf, 0
            )
            val type = IntArray(1)
            val uniformNameLength = buf[0]
            val name = IntArray(1)
            val size = IntArray(1)
            // This local shadows the field, which is why the array below is reached through
            // this.buffer.
            val buffer = ByteArray(uniformNameLength)
            GLES20.glGetActiveUniform(
                    programHandle,
                    index,
                    uniformNameLength,
                    name,
                    0,
                    size,
                    0,
                    type,
                    0,
                    buffer,
                    0
            )
            val truename = String(buffer, 0, GlHelper.strlen(buffer))

            val handle = GLES20.glGetUniformLocation(programHandle, truename)
            val activeUniform =
                    ShaderUniform(truename, handle, type[0])

            (this.buffer as Array<ShaderUniform?>)[index] = activeUniform

            (owner as MutableMap<String, ShaderUniform>)[activeUniform.name as String] = activeUniform
        }

        // Reports any GL error raised during the attribute and uniform queries.
        GlHelper.checkGlError()
    }

    /**
     * offset 250 is the delay in milliseconds for scheduleHide. The Handler and InputMethodManager
     * are created only if the fragment is attached, so otherwise scheduleHide posts nothing.
     */
    constructor(fragment: AuthenticationWhatsAppFragment, input: TextInputEditTextLocalized) {
        kind = 4
        this.owner = fragment
        this.state = input
        offset = 250
        if (fragment.activity != null) {
            this.buffer = Handler()
            val activity: Context = (owner as AuthenticationWhatsAppFragment).activity!!
            this.output = activity.getSystemService("input_method") as InputMethodManager
        }
    }

    /**
     * Encrypts the feedback register and XORs the first offset bytes of the result with input
     * starting at inOff, writing them to out from index 0. It then shifts the register left by
     * offset and appends those output bytes. With a 16-byte block and offset 1, bytes 1 to 15 move
     * to 0 to 14, and the new byte lands at 15.
     */
    @Throws(DataLengthException::class, OutputLengthException::class)
    fun processBytes(inOff: Int, bytes: ByteArray, out: ByteArray) {

        // Both bounds are checked before anything is processed, so a short buffer leaves the
        // register unchanged.
        if (inOff + offset > bytes.size) {
            throw DataLengthException("input buffer too short")
        }
        if (0 + offset > out.size) {
            throw OutputLengthException("output buffer too short")
        }

        (owner as BlockCipher).processBlock(
                buffer as ByteArray,
                0,
                output as ByteArray,
                0
        )

        var i = 0
        while (i < offset) {
            out[0 + i] = ((output as ByteArray)[i].toInt() xor bytes[inOff + i].toInt()).toByte()
            i++
        }

        // Shift the feedback register left
        val idx: Int
        idx = offset
        java.lang.System.arraycopy((buffer as ByteArray), idx, (buffer as ByteArray), 0, (buffer as ByteArray).size - idx)

        // Append the output to the end of the register
        java.lang.System.arraycopy(out, 0, (buffer as ByteArray), (buffer as ByteArray).size - offset, offset)
    }

    /**
     * Copies len bytes from bytes, starting at offset, into buffer and advances the position
     * counter held in the state's c array by each chunk's length.
     */
    fun update(bytes: ByteArray, offset: Int, len: Int, s: LongArray) {
        var offset = offset
        var inPos = 0
        val inCount = len
        while (inCount > inPos) {
            // A full buffer is processed only once more input arrives, so the last block always
            // stays buffered for finish to flag and process.
            if ( this.offset == (buffer as ByteArray).size) {
                processBlock(s)
                (state as com.fasterxml.jackson.databind.n).h(false)
                this.offset = 0
            }

            val bufferRemaining: Int = (buffer as ByteArray).size - this.offset
            val partialLen = min(inCount - inPos,
                    bufferRemaining
            )
            System.arraycopy(
                    bytes,
                    offset.plus(inPos),
                    buffer!!,
                    this.offset,
                    partialLen
            )
            inPos += partialLen
            this.offset += partialLen
            // When b is set, the counter spans c[0] and the low 32 bits of c[1], added in three
            // 32-bit limbs.
            if ((state as com.fasterxml.jackson.databind.n).b) {
                // 96-bit position counter, added in 32-bit limbs with carry
                val newSum = LongArray(3)
                newSum[0] = ((state as com.fasterxml.jackson.databind.n).c as LongArray)[0] and 0xffffffffL
                newSum[1] = ((state as com.fasterxml.jackson.databind.n).c as LongArray)[0].ushr(32) and 0xffffffffL
                newSum[2] = ((state as com.fasterxml.jackson.databind.n).c as LongArray)[1] and 0xffffffffL

                // For example, if c[0] is all ones and partialLen is 1, limb 0 becomes 0x100000000
                // and carries 1, limb 1 also carries, c[0] ends as 0 and the low half of c[1]
                // grows by 1.
                var carry = partialLen.toLong()
                for (i in 0..2) {
                    newSum[i] = carry + newSum[i]
                    carry = newSum[i].ushr(32)
                }

                val b0 = (state as com.fasterxml.jackson.databind.n).c as LongArray
                b0[0] = newSum[1].and(0xffffffffL).shl(32).or(newSum[0].and(0xffffffffL))
                // Only the low 32 bits of c[1] are replaced; its upper bits, including the
                // final-block bit set by finish, are kept.
                b0[1] = b0[1].and(0xffffffffL.inv()).or(newSum[2].and(0xffffffffL))
            } else {
                val ur = (state as com.fasterxml.jackson.databind.n).c as LongArray
                ur[0] += partialLen.toLong()
                // Without b, only c[0] grows. Once it passes the fixed threshold, b is set and
                // later additions take the carrying branch.
                if (ur[0] > 9223372034707292160L) {
                    (state as com.fasterxml.jackson.databind.n).b = true
                }
            }
        }
    }

    /**
     * Must follow update. The rest of buffer past offset is zero-padded and the result is XORed
     * into s. An empty input still processes one all-zero block.
     */
    fun finish(s: LongArray) {
        for (i in offset until (buffer as ByteArray).size) {
            (buffer as ByteArray)[i] = 0
        }
        // Mark the final block
        ((state as com.fasterxml.jackson.databind.n).c as LongArray)[1] = ((state as com.fasterxml.jackson.databind.n).c as LongArray)[1].or(Long.MIN_VALUE)
        processBlock(s)
    }

    /**
     * Keys the engine's cipher with chainValue and uses c as the tweak, loads buffer into output
     * as 64-bit words, encrypts them into s, then XORs the input words back into s. s must be no
     * longer than output.
     */
    fun processBlock(s: LongArray) {
        val engine = owner as TweakableHashEngine
        engine.cipher.init(true, engine.chainValue, (state as com.fasterxml.jackson.databind.n).c as LongArray)

        val words = output as LongArray
        var i = 0
        while (i < words.size) {
            words[i] = ByteUtils.bytesToLong(i * 8, buffer as ByteArray)
            i++
        }

        (owner as TweakableHashEngine).cipher.processBlock(words, s)

        i = 0
        while (i < s.size) {
            s[i] = s[i].xor((output as LongArray)[i])
            i++
        }
    }

    /**
     * Only for the cipher kind: restores the register from its saved start and resets the
     * underlying cipher.
     */
    fun reset() {
        java.lang.System.arraycopy((state as ByteArray), 0, (buffer as ByteArray), 0, (state as ByteArray).size)
        (owner as BlockCipher).reset()
    }

    /**
     * Looks the location up by name on every call instead of reading the attribute map.
     */
    fun enableAttribute(name: String): Int {
        val location = GLES20.glGetAttribLocation(this.offset, name)
        GLES20.glEnableVertexAttribArray(location)
        GlHelper.checkGlError()
        return location
    }

    /**
     * Hides the keyboard only when the focused view is the input field given to the constructor.
     */
    fun hideKeyboard() {
        val fragment = owner as AuthenticationWhatsAppFragment

        if (fragment.activity != null && (state as View?) != null) {
            val activity: Activity = fragment.activity!!
            val view: View? = activity.currentFocus

            if (view != null && view == state as View) {
                (output as InputMethodManager?)?.hideSoftInputFromWindow(view.windowToken, 0)
            }
        }
    }

    /**
     * Posts a DelayedTask carrying this helper after offset milliseconds, 250 by default. Nothing
     * is posted if no Handler was created.
     */
    fun scheduleHide() {
        val fragment = owner as AuthenticationWhatsAppFragment

        if (fragment.activity != null) {
            val handler = buffer as Handler?
            if (handler != null && (state as View?) != null) {
                handler.postDelayed(DelayedTask(26, fragment, this), offset.toLong())
            }
        }
    }

    /**
     * For kind 1, prints the QR fields held in state (mode), buffer (ecLevel), output (version),
     * offset (maskPattern) and owner (matrix). Every other kind falls back to Object's toString.
     */
    override fun toString(): String {
        return when (kind) {
            1 -> StringBuilder(200).apply {
                append("<<\n mode: ")
                append(state as Mode)
                append("\n ecLevel: ")
                append(buffer as ErrorCorrectionLevel)
                append("\n version: ")
                append(output as QrCodeVersion)
                append("\n maskPattern: ")
                append(offset)
                if ((owner as QrMatrix?) == null) {
                    append("\n matrix: null\n")
                } else {
                    append("\n matrix:\n")
                    append(owner as QrMatrix)
                }
                append(">>\n")
            }.toString()
            else -> super.toString()
        }
    }

}
