/*
 * Holds the English text for the toolbar buttons, forms and messages, addressed by int key
 * constants. The bundle is loaded once from this class's name, and every static getter passes it,
 * together with a key, to ResourceManager. The contents array lists the strings in key order, each
 * commented with its key, so a string's position matches its constant's value. Adding a key means
 * appending a constant and a string at the same position. The format helpers replace null
 * arguments with "(null)" before MessageFormat runs.
 */
package oracle.jbo.html.databeans;

import java.awt.Image;
import java.text.MessageFormat;
import java.util.ResourceBundle;

import javax.swing.Icon;
import javax.swing.KeyStroke;

import oracle.jbo.common.ArrayResourceBundle;
import oracle.jbo.common.ResourceManager;

/**
 * This class is a ResourceBundle.
 *
 */
public class Res extends ArrayResourceBundle {

    /**
     * ResourceBundle.getBundle resolves the base name against the default locale, so it may return
     * a locale-specific subclass instead of Res. Whatever it finds must extend ArrayResourceBundle
     * for the cast to succeed. If no bundle is found, getBundle throws during class
     * initialization, and the class cannot then be used.
     */
    private static final ArrayResourceBundle resources =
      (ArrayResourceBundle)ResourceBundle.getBundle( 
      Res.class.getName() );

    // This method returns the ResourceBundle.
    public static final ArrayResourceBundle getInstance()
    {
        // Returns the shared bundle, the same object passed to every ResourceManager lookup below.
        return resources;
    }


    /**
     * Each value is a position in the contents array. For example, GOTO_NEXT_PAGE is 15, and index
     * 15 of contents holds "Go to Next Page". The values run without gaps from 0 to 61, matching
     * the 62 strings.
     */
    public static final int 
      GOTO_FIRST_RECORD      = 0,
      GOTO_PREV_RECORD       = 1,
      GOTO_NEXT_RECORD       = 2,
      GOTO_LAST_RECORD       = 3,
      GOTO_RECORD_NUMBER     = 4,
      EDIT_CURRENT_RECORD    = 5,
      SWITCH_TO_READ_ONLY_VIEW = 6,
      DELETE_RECORD          = 7,
      INSERT_RECORD          = 8,
      GOTO_QUERY_FORM        = 9,
      GOTO_LOGIN_FORM        = 10,
      GOTO_LOGOUT_FORM       = 11,
      COMMIT_CHANGES         = 12,
      ROLLBACK_CHANGES       = 13,
      GOTO_PREV_PAGE         = 14,
      GOTO_NEXT_PAGE         = 15,
      DEFAULT_HOST_NAME      = 16,
      NO_MORE_ROWS_MESSAGE   = 17,

      BUTTON_EXECUTE_QUERY   = 18,
      BUTTON_CLEAR_QUERY     = 19,
      BUTTON_ADD_CONDITION   = 20,
      BUTTON_CONNECT         = 21,
      BUTTON_POST_CHANGES    = 22,
      BUTTON_SAVE_CHANGES    = 23,

      PROMPT_USER_NAME       = 24,
      PROMPT_PASSWORD        = 25,

      RUNTIME_MESSAGE        = 26,
      ERROR_TEXT             = 27,

      FIND_FORM_TITLE        = 28,
      COLUMN_NAME_PROMPT     = 29,
      COLUMN_CONDITION_PROMPT = 30,
      COLUMN_VALUE_PROMPT    = 31,
      QRY_NEGATIVE           = 32,
      QRY_EQUALS             = 33,
      QRY_GREATER_THAN       = 34,
      QRY_GREATER_THAN_OR_EQ = 35,
      QRY_LESS_THAN          = 36,
      QRY_LESS_THAN_OR_EQ    = 37,
      QRY_ISNULL             = 38,
      QRY_CONTAINS           = 39,
      QRY_CONTAINS_MULTIPLE  = 40,
      QRY_STARTS_WITH        = 41,
      QRY_ENDS_WITH          = 42,
      QRY_BETWEEN            = 43,
      QRY_IN_LIST            = 44,
      QRY_NOT_IN_LIST        = 45,
      QRY_NOT_RESOLVED       = 46,
      MSG_NODATA             = 47,
      MSG_CONDITION          = 48,
      MSG_CHANGES_SAVED      = 49,
      MSG_CHANGES_CANCELLED  = 50,
      MSG_NEW_ROW_NOT_SAVE   = 51,

      TITLE_VIEW_FORM        = 52,
      TITLE_EDIT_FORM        = 53,
      TITLE_NEW_RECORD       = 54,
      TITLE_BROWSE_FORM      = 55,
      MSG_NO_RECORD          = 56,
      MSG_DISCONNECTED       = 57,
      MSG_NO_QRY_COLS        = 58,
      MSG_QRY_WAS_RUN        = 59,
      MSG_VO_NOT_FOUND       = 60,
      MSG_VO_NOT_SELF_REF    = 61;

    /**
     * The typed getters all pass the shared bundle and the key to ResourceManager, which does the
     * lookup and conversion. The toolbar buttons use getString for their tooltip text.
     */
    public static Object getObj(int key) {
        return ResourceManager.getObj(resources, key);
    }

    public static String getString(int key) {
        return ResourceManager.getStr(resources, key);
    }

    public static char getChar(int key) {
        return ResourceManager.getChar(resources, key);
    }

    public static Integer getInteger(int key) {
        return ResourceManager.getInteger(resources, key);
    }

    public static char getMnemonic(int key) {
        return ResourceManager.getMnemonic(resources, key);
    }

    public static KeyStroke getAccelerator(int key) {
        return ResourceManager.getAccelerator(resources, key);
    }

    public static Icon getIcon(int key) {
        return ResourceManager.getIcon(resources, key);
    }

    public static Image getImage(int key) {
        return ResourceManager.getImage(resources, key);
    }

    /**
     * This placeholder replaces null arguments, and the array overload also uses this exact
     * instance to recognise which slots it filled.
     */
    private static final String nullString = "(null)";
    
    /**
     * Writes the placeholder into the caller's array, formats, then walks the array again and
     * restores null wherever a slot still holds this same instance, so the caller gets its nulls
     * back. For pattern "{0} of {1}" and args {null, 5}, the result is "(null) of 5" and args ends
     * as {null, 5}.
     */
    public static String format(int key, Object[] args)
    {
        for (int i = 0; i < args.length; ++i)
        {
            if (args[i] == null)
            {
                args[i] = nullString;
            }
        }
        
        String str = MessageFormat.format(getString(key), args);
        
        for (int i = 0; i < args.length; ++i)
        {
            // Uses reference comparison rather than equals, so only slots holding the placeholder
            // instance are reset.
            if (args[i] == nullString)
            {
                args[i] = null;
            }
        }
        
        return str;
    }

    /**
     * Substitutes the placeholder inline, so no caller array is changed; the two- and
     * three-argument forms below work the same way.
     */
    public static String format(int key, Object arg1)
    {
        return MessageFormat.format(getString(key), arg1 == null ? nullString : arg1);
    }
    
    public static String format(int key, Object arg1, Object arg2)
    {
        return MessageFormat.format(getString(key), arg1 == null ? nullString : arg1, 
                                                    arg2 == null ? nullString : arg2);
    }

    public static String format(int key, Object arg1, Object arg2, Object arg3)
    {
        return MessageFormat.format(getString(key), arg1 == null ? nullString : arg1, 
                                                    arg2 == null ? nullString : arg2, 
                                                    arg3 == null ? nullString : arg3);
    }


    /**
     * The strings are in key order, so position i holds the text for the constant whose value is
     * i. Inserting or removing an entry shifts the text of every later key unless the constants
     * are renumbered to match.
     */
    private static final Object[] contents = {
        "Go to First Record",              // GOTO_FIRST_RECORD
        "Go to Previous Record",           // GOTO_PREV_RECORD
        "Go to Next Record",               // GOTO_NEXT_RECORD
        "Go to Last Record",               // GOTO_LAST_RECORD
        "Edit this Record",                // GOTO_RECORD_NUMBER
        "Edit Current Record",             // EDIT_CURRENT_RECORD
        "Switch to read-only view",        // SWITCH_TO_READ_ONLY_VIEW
        "Delete Record",                   // DELETE_RECORD
        "Insert a New Record",             // INSERT_RECORD
        "Go to Find Form",                 // GOTO_QUERY_FORM
        "Go to Login Form",                // GOTO_LOGIN_FORM
        "Logout",                          // GOTO_LOGOUT_FORM
        "Commit Changes",                  // COMMIT_CHANGES
        "Discard Changes",                 // ROLLBACK_CHANGES
        "Go to Previous Page",             // GOTO_PREV_PAGE
        "Go to Next Page",                 // GOTO_NEXT_PAGE
        "localhost:1521:ORCL",             // DEFAULT_HOST_NAME
        "No more rows in result set",      // NO_MORE_ROWS_MESSAGE
        "Execute Query",                   // BUTTON_EXECUTE_QUERY
        "Clear Query",                     // BUTTON_CLEAR_QUERY
        "Add Condition",                   // BUTTON_ADD_CONDITION
        "Connect",                         // BUTTON_CONNECT
        "Submit",                          // BUTTON_POST_CHANGES
        "Save",                            // BUTTON_SAVE_CHANGES
        "User Name:",                      // PROMPT_USER_NAME
        "Password",                        // PROMPT_PASSWORD
        "Runtime Message",                 // RUNTIME_MESSAGE
        "errortext",                       // ERROR_TEXT
        "Find Form",                       // FIND_FORM_TITLE
        "Column Name",                     // COLUMN_NAME_PROMPT
        "Condition",                       // COLUMN_CONDITION_PROMPT
        "Value",                           // COLUMN_VALUE_PROMPT
        "Not",                             // QRY_NEGATIVE
        "Equals",                          // QRY_EQUALS
        "Greater Than",                    // QRY_GREATER_THAN
        "Greater Than or Equal to",        // QRY_GREATER_THAN_OR_EQ
        "Less Than",                       // QRY_LESS_THAN
        "Less Than or Equal to",           // QRY_LESS_THAN_OR_EQ
        "Is Null",                         // QRY_ISNULL
        "Contains",                        // QRY_CONTAINS
        "MultipleContains",                // QRY_CONTAINS_MULTIPLE
        "Starts With",                     // QRY_STARTS_WITH
        "Ends With",                       // QRY_ENDS_WITH
        "Between",                         // QRY_BETWEEN
        "In List",                         // QRY_IN_LIST
        "Not In List",                     // QRY_NOT_IN_LIST
        "expression not resolved",         // QRY_NOT_RESOLVED
        "Query did not return any data",   // MSG_NODATA
        "Query Condition",                 // MSG_CONDITION
        "Changes were saved to database",  // MSG_CHANGES_SAVED
        "The changes you made were cancelled", //MSG_CHANGES_CANCELLED
        "Could not locate new row in cache. Handle =", // MSG_NEW_ROW_NOT_SAVE
        "View Form",                       // TITLE_VIEW_FORM
        "Edit Form",                       // TITLE_EDIT_FORM
        "New Record",                      // TITLE_NEW_RECORD
        "Browse Records",                  // TITLE_BROWSE_FORM
        "No record to display",            // MSG_NO_RECORD
        "You are now disconnected from the DbServlet Application",        // MSG_DISCONNECTED
        "No Queriable columns found in master table", //MSG_NO_QRY_COLS
        "You query criteria has been submitted", //MSG_QRY_WAS_RUN
        "Could Not Find Rowset, call this method after you call the initialize() method.", // MSG_VO_NOT_FOUND
        "Rowset must be self-referential and ViewLink accessor must be defined" // MSG_VO_NOT_SELF_REF
    };

    /**
     * Hands the contents array to the ArrayResourceBundle base class.
     */
    protected Object[] getContents() {
        return contents;
    }
}
