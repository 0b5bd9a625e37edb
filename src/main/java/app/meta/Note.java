/*
 * Runtime-retained annotation whose optional string value defaults to empty.
 */
package app.meta;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Note {

    String value() default "";

}
