/*
 * Holds a table sized to the ButtonOkCommand values that gives CONTINUE case number 1 and DONE
 * case number 2. Any slot not set stays 0.
 */
package com.fast.phone.booster.star.cleaner.activity;

// Lookup table for switches over ButtonOkCommand values
final class ButtonOkCommandSwitchMap
{
    static final int caseNumbers[];

    static 
    {
        caseNumbers = new int[ButtonOkCommand.values().length];
        try
        {
            caseNumbers[ButtonOkCommand.CONTINUE - 1] = 1;
        }
        catch(NoSuchFieldError e) { }
        try
        {
            caseNumbers[ButtonOkCommand.DONE - 1] = 2;
        }
        catch(NoSuchFieldError e) { }
    }
}
