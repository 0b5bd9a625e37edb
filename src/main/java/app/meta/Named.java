/*
 * Runtime-retained annotation with one required string value, readable by reflection.
 */
package app.meta;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Named {

    String value();

}
