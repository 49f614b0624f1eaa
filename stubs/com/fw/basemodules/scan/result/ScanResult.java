// Stands in for the maker SDK's scan result (a parameter type only).
package com.fw.basemodules.scan.result;

public class ScanResult {
}
