// Stand-in for the JSON binding annotation that names the JSON key of a field; the app's JSON
// parsing reads it at run time.
package com.json.binding.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface SerializedKey {
    String name();
}
