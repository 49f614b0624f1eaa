// Stands in for the Crashlytics kit (crash reporting): reports nothing.
package com.b.a;

public class a_2 {
}
