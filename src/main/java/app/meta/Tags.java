/*
 * Runtime-retained annotation holding a required array of string tags.
 */
package app.meta;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Tags {

    String[] value();

}
