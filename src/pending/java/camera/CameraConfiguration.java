/*
 * Holds ten camera setting selectors as an immutable value with field-wise equals, hashCode and
 * toString. The ten-argument constructor stores values as given. The nine-argument constructor
 * takes a bit mask and swaps chosen arguments for library-built defaults before delegating. The
 * no-argument constructor passes a full mask, so every setting is decided by the mask alone.
 */
package camera;

import io.fotoapparat.parameter.c_2;
import io.fotoapparat.parameter.d_2;
import io.fotoapparat.parameter.h_2;
import io.fotoapparat.parameter.l;
import io.fotoapparat.parameter.m;
import io.fotoapparat.parameter.p_2;
import io.fotoapparat.parameter.q_2;

import checks.Checks;
import functions.CloseAction;

public final class CameraConfiguration implements CameraSettings {
   /**
    * All ten fields are final and may be null, since no constructor checks them.
    */
   public final CloseAction flashMode;
   public final CloseAction focusMode;
   public final CloseAction jpegQuality;
   public final CloseAction exposureCompensation;
   public final CloseAction frameProcessor;
   public final CloseAction previewFpsRange;
   public final CloseAction antiBandingMode;
   public final CloseAction sensorSensitivity;
   public final CloseAction pictureResolution;
   public final CloseAction previewResolution;

   public CameraConfiguration() {
      // 1023 is binary 1111111111, one bit for each of the ten settings. Every null argument is
      // therefore replaced: frameProcessor and sensorSensitivity become null, and the other eight
      // get defaults.
      this((CloseAction)null, (CloseAction)null, (CloseAction)null, (CloseAction)null, (CloseAction)null, (CloseAction)null, (CloseAction)null, (CloseAction)null, 1023);
   }

   /**
    * Stores the ten values in declaration order. This is the only constructor that accepts
    * jpegQuality and antiBandingMode directly.
    */
   public CameraConfiguration(CloseAction flashMode, CloseAction focusMode, CloseAction jpegQuality, CloseAction exposureCompensation, CloseAction frameProcessor, CloseAction previewFpsRange, CloseAction antiBandingMode, CloseAction sensorSensitivity, CloseAction pictureResolution, CloseAction previewResolution) {
      super();
      this.flashMode = flashMode;
      this.focusMode = focusMode;
      this.jpegQuality = jpegQuality;
      this.exposureCompensation = exposureCompensation;
      this.frameProcessor = frameProcessor;
      this.previewFpsRange = previewFpsRange;
      this.antiBandingMode = antiBandingMode;
      this.sensorSensitivity = sensorSensitivity;
      this.pictureResolution = pictureResolution;
      this.previewResolution = previewResolution;
   }

   // Each set bit in mask selects the default for its setting; jpegQuality and antiBandingMode have no parameter here
   public CameraConfiguration(CloseAction flashMode, CloseAction focusMode, CloseAction exposureCompensation, CloseAction frameProcessor, CloseAction previewFpsRange, CloseAction sensorSensitivity, CloseAction pictureResolution, CloseAction previewResolution, int mask) {
      // The bits run 1, 2, 4 and on up to 512 in field order. Bits 16 and 128 force null rather
      // than a default. If bit 4 or bit 64 is clear, jpegQuality or antiBandingMode becomes null.
      // For example, with mask 4 the flash, focus, exposure, fps and resolution arguments pass
      // through, jpegQuality gets a selector built from Integer 90, and antiBandingMode is null.
      this((mask & 1) != 0 ? io.fotoapparat.selector.a_2.f(h_2.a) : flashMode,
              (mask & 2) != 0
              ? io.fotoapparat.selector.a_2.c(io.fotoapparat.selector.a_2.f(m.a), io.fotoapparat.selector.a_2.f(l.a),
              io.fotoapparat.selector.a_2.f(p_2.a), io.fotoapparat.selector.a_2.f(q_2.a)) : focusMode,
              (mask & 4) != 0 ? io.fotoapparat.selector.a_2.f(Integer.valueOf(90)) : null,
              (mask & 8) != 0 ? io.fotoapparat.selector.a_2.f(Integer.valueOf(0)) : exposureCompensation,
              (mask & 16) != 0 ? null : frameProcessor,
              (mask & 32) != 0 ? io.fotoapparat.selector.a_2.d() : previewFpsRange,
              (mask & 64) != 0
              ? io.fotoapparat.selector.a_2.c(io.fotoapparat.selector.a_2.f(io.fotoapparat.parameter.a_2.a),
              io.fotoapparat.selector.a_2.f(io.fotoapparat.parameter.b_2.a), io.fotoapparat.selector.a_2.f(c_2.a),
              io.fotoapparat.selector.a_2.f(d_2.a)) : null,
              (mask & 128) != 0 ? null : sensorSensitivity,
              (mask & 256) != 0 ? io.fotoapparat.selector.a_2.e() : pictureResolution,
              (mask & 512) != 0 ? io.fotoapparat.selector.a_2.e() : previewResolution);
   }

   @Override
   public boolean equals(Object other) {
      // An identity match returns true early. Any other object, including null because instanceof
      // is false for it, must be a CameraConfiguration whose ten fields all pass Checks.equal in
      // order.
      if (this != other) {
         if (other instanceof CameraConfiguration) {
            CameraConfiguration that = (CameraConfiguration)other;
            if (Checks.equal(this.flashMode, that.flashMode) && Checks.equal(this.focusMode, that.focusMode) && Checks.equal(this.jpegQuality, that.jpegQuality) && Checks.equal(this.exposureCompensation, that.exposureCompensation) && Checks.equal(this.frameProcessor, that.frameProcessor) && Checks.equal(this.previewFpsRange, that.previewFpsRange) && Checks.equal(this.antiBandingMode, that.antiBandingMode) && Checks.equal(this.sensorSensitivity, that.sensorSensitivity) && Checks.equal(this.pictureResolution, that.pictureResolution) && Checks.equal(this.previewResolution, that.previewResolution)) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   @Override
   public int hashCode() {
      // Builds a base-31 polynomial over the same ten fields in order, counting null as 0 and
      // letting int overflow wrap. The hash and next locals only take turns holding the running
      // total. If flashMode alone is non-null with hash f, the result is f times 31 to the power
      // 9. If previewResolution alone is non-null, its hash is returned unchanged.
      CloseAction value = this.flashMode;
      int hash = (value != null ? value.hashCode() : 0) * 31;
      value = this.focusMode;
      int next = (value != null ? value.hashCode() : 0) + hash;
      next *= 31;
      value = this.jpegQuality;
      hash = (value != null ? value.hashCode() : 0) + next;
      hash *= 31;
      value = this.exposureCompensation;
      next = (value != null ? value.hashCode() : 0) + hash;
      next *= 31;
      value = this.frameProcessor;
      hash = (value != null ? value.hashCode() : 0) + next;
      hash *= 31;
      value = this.previewFpsRange;
      next = (value != null ? value.hashCode() : 0) + hash;
      next *= 31;
      value = this.antiBandingMode;
      hash = (value != null ? value.hashCode() : 0) + next;
      hash *= 31;
      value = this.sensorSensitivity;
      next = (value != null ? value.hashCode() : 0) + hash;
      next *= 31;
      value = this.pictureResolution;
      hash = (value != null ? value.hashCode() : 0) + next;
      hash *= 31;
      value = this.previewResolution;
      return (value != null ? value.hashCode() : 0) + hash;
   }

   @Override
   public String toString() {
      // String concatenation prints any null field as "null", so unset settings stay visible.
      return "CameraConfiguration(flashMode=" + this.flashMode + ", focusMode=" + this.focusMode + ", jpegQuality=" + this.jpegQuality + ", exposureCompensation=" + this.exposureCompensation + ", frameProcessor=" + this.frameProcessor + ", previewFpsRange=" + this.previewFpsRange + ", antiBandingMode=" + this.antiBandingMode + ", sensorSensitivity=" + this.sensorSensitivity + ", pictureResolution=" + this.pictureResolution + ", previewResolution=" + this.previewResolution + ")";
   }
}
