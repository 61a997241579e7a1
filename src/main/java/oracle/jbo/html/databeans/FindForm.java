package oracle.jbo.html.databeans;

import java.math.BigDecimal;
import java.sql.Types;
import java.util.StringTokenizer;

import oracle.jbo.AttributeDef;
import oracle.jbo.RowSet;
import oracle.jbo.html.DataWebBeanImpl;
import oracle.jbo.http.HttpContainer;
import oracle.jdeveloper.html.HTMLDiv;
import oracle.jdeveloper.html.HTMLForm;
import oracle.jdeveloper.html.HTMLInputElement;
import oracle.jdeveloper.html.HTMLSelect;
import oracle.jdeveloper.html.HTMLTable;
import oracle.jdeveloper.html.HTMLTableRow;
import oracle.jdeveloper.html.HTMLTextElement;

/**
 * A Query Form used to search a rowset for a particular record.
 */
public class FindForm extends DataWebBeanImpl {

    protected String sTargetUrl;

    /**
     * Set at the start of execute and not cleared by this class.
     */
    protected boolean bWasExecuted;

    protected boolean bSimpleMode;

    protected String sAttribute;

    protected String sTarget;

    protected boolean useRoundedCorners = true;

    protected boolean useJS = false;

    protected int simpleEditLength = 15;

    /**
     * When true, clearing conditions also empties the view object's where clause. The default is
     * false.
     */
    protected boolean bClearWhereClause;

    public FindForm() {
    }

    /**
     * Specifies the size of the text line that is searched when in Simple
     * mode
     */
    public void setSimpleEditLength(int simpleEditLength) {
        this.simpleEditLength = simpleEditLength;
    }

    /**
     * If set to false, only the query conditions are removed when the clear
     * button is clicked
     */
    public void setClearWhereClauseOnClearConditions(boolean bClearWhereClause) {
        this.bClearWhereClause = bClearWhereClause;
    }

    /**
     * Returns the size of the text line that is searched when in Simple
     * mode
     */
    public int getSimpleEditLength() {
        return simpleEditLength;
    }

    public void setUrlTargetWindow(String sTarget) {
        this.sTarget = sTarget;
    }

    public String getUrlTargetWindow() {
        return sTarget;
    }

    /**
     * Allows the FindForm to be used in simple mode on a single attribute,
     * which is specified.
     */
    public void setUseSimpleMode(String sAttribute) {
        // sAttribute may be a comma-separated list such as "Ename,Job". The simple form posts it
        // with the contains-multiple condition, which searches every name in the list.
        bSimpleMode = true;
        this.sAttribute = sAttribute;
    }

    /**
     * Turns off simple mode. By default, the FindForm is <b>not</b> in
     * simple mode.
     */
    public void clearSimpleMode() {
        bSimpleMode = false;
    }

    /**
     * Returns true if the FindForm is in simple mode.
     */
    public boolean isSimpleMode() {
        return bSimpleMode;
    }

    /**
     * Returns true if the query was executed from this beans form. Use to
     * determine if the query should be executed, or if the form should be
     * displayed.
     */
    public boolean queryWasExecuted() {
        return bWasExecuted;
    }

    /**
     * The sTarget Url for the query form
     */
    public String getTargetUrl() {
        return sTargetUrl;
    }

    /**
     * The sTarget Url for the query form.
     */
    public void setTargetUrl(String sTargetUrl) {
        this.sTargetUrl = sTargetUrl;
    }

    /**
     * Saves the query definition after the user presses save button.
     * The definition is saved in the session scope.
     */
    public void saveQueryDefinition() throws Exception {
        boolean negated = false;

        // Compared case-insensitively with the QRY_NEGATIVE text. Any other value, including the
        // empty first option, means not negated.
        String sNegated = request.getParameter("_NEGATED");

        // If user has specified not then set the negated
        // variable to true.
        if ((sNegated != null) && (sNegated.equalsIgnoreCase(Res.getString(Res.QRY_NEGATIVE)))) {
            negated = true;
        }

        QueryRowDefinition queryRowDef = new QueryRowDefinition();

        QueryDefinition queryDef = getQueryDefinition();

        // define the name of the column to be queried
        String attrName = request.getParameter("_NEWQUERYFIELD");

        // If the label lookup throws, the raw attribute name becomes the prompt so the row can
        // still be saved.
        try {
            queryRowDef.colPrompt = ds.getAttributeLabel(attrName);
        }
        catch (Exception e) {
            // means it did not exist.
            queryRowDef.colPrompt = attrName;
        }

        queryRowDef.negated = negated;

        queryRowDef.colName = request.getParameter("_NEWQUERYFIELD");

        // define the condition to be used for the query
        queryRowDef.condition = request.getParameter("_NEWQUERYCONDITION");

        queryRowDef.value = request.getParameter("_NEWFIELDVALUE");

        // Rows keep the order they were added. The delete links in render address rows by this
        // index.
        queryDef.queryRows.addElement(queryRowDef);
    }

    /**
     * The saved query definition is cleared up and reset
     */
    public void clearQueryConditions() throws Exception {
        // The saved rows are always emptied. The where clause is emptied only when
        // bClearWhereClause is set.
        getQueryDefinition().queryRows.removeAllElements();

        if (bClearWhereClause) {
            //clear where clause
            getRowSet().getViewObject().setWhereClause("");
        }
    }

    /**
     * Gets the query definition stored in the session, creating it if it
     * does not exist yet
     */
    public QueryDefinition getQueryDefinition() {
        // Kept in the session's HttpContainer under the fixed key "QueryDefinition", so it lasts
        // across requests and every FindForm in the session shares it.
        HttpContainer httpCont = HttpContainer.getInstanceFromSession(session);

        if (httpCont.getValue("QueryDefinition") == null)
            httpCont.putValue("QueryDefinition", new QueryDefinition(), null);

        return (QueryDefinition)httpCont.getValue("QueryDefinition");
    }

    /**
     * Sets the useJS property on the Find Form
     */
    public void setUseJS(boolean useJS) {
        this.useJS = useJS;
    }


    /**
     * Saves the posted condition and joins every saved row with AND into the where clause. It then
     * runs the query, moves to the first row and empties the saved rows.
     */
    public void execute() {
        RowSet rs = null;
        String wClause = null;

        try {
            bWasExecuted = true;

            request.getParameter("_NEWFIELDVALUE");

            // first save it out
            saveQueryDefinition();

            // then construct qualifying clause.
            rs = ds.getRowSet();

            // This already holds the condition saved just above, so the posted condition is part
            // of this query.
            QueryDefinition queryDef = getQueryDefinition();
            int count = queryDef.queryRows.size();

            final String FIND_NULL = Res.getString(Res.QRY_ISNULL);

            if (count <= 0)
                wClause = "";

            for (int i = 0; i < count; i++) {
                QueryRowDefinition queryRowDef =
                    (QueryRowDefinition)queryDef.queryRows.elementAt(i);

                // A row with an empty value is left out unless its condition is "is null", which
                // needs no value.
                if ((!queryRowDef.value.equals("")) ||
                    (queryRowDef.condition.equals(FIND_NULL))) {
                    // Okay, we now need to construct the search based on the SQL name of
                    // the column. First, translate
                    if (wClause != null)
                        wClause += " AND ";

                    if (wClause == null)
                        wClause = "";

                    // Clauses join in saved order, e.g. "SAL > 100 AND DEPTNO = 10".
                    wClause +=
                        getSQLExpressionFromEnglish(rs, queryRowDef, queryRowDef.condition,
                                                queryRowDef.colName, queryRowDef.value);
                }
            } // for

            // The saved rows are dropped before the query runs, so they are gone even if the query
            // then fails.
            queryDef.queryRows.removeAllElements();

            // wClause may still be null, so set it to
            // blank
            if (wClause == null)
                wClause = "";

            // With no usable row this is the empty string, which removes any earlier filter from
            // the view object.
            rs.getViewObject().setWhereClause(wClause);
            rs.executeQuery();
            rs.first();
        } catch (Exception e) {
            throw new RuntimeException(e.getMessage());
        }
    }

    // Doubles single quotes so a value cannot end a SQL string literal
    private static String escapeQuotes(String value) {
        // A null value stays null. For example, O'Brien becomes O''Brien.
        return value == null ? null : value.replace("'", "''");
    }

    // Escapes entered text for the page
    private static String escapeHtml(String value) {
        // & is replaced first so that the entities added afterwards are not escaped a second time.
        return value == null ? null : value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
            .replace("\"", "&quot;");
    }

    // Turns one entered value into a SQL literal: quoted text or a number
    private static String itemLiteral(String value, boolean bQuote) {
        // The value is trimmed. With bQuote, a value already wrapped in quotes is unwrapped and
        // its doubled quotes undone before re-escaping, so both 'O''Brien' and O'Brien give
        // 'O''Brien'.
        String v = value.trim();
        if (bQuote) {
            if (v.length() >= 2 && v.startsWith("'") && v.endsWith("'"))
                v = v.substring(1, v.length() - 1).replace("''", "'");
            return "'" + escapeQuotes(v) + "'";
        }
        // Without quoting, the value must parse as a BigDecimal or NumberFormatException is
        // thrown. The trimmed text is returned as given, e.g. " 12.5 " gives 12.5.
        new BigDecimal(v);
        return v;
    }

    // Turns a comma separated list of entered values into SQL literals
    private static String listLiteral(String value, boolean bQuote) {
        // Splits on commas outside single quotes. With quoting, "'a,b', c" gives "'a,b', 'c'".
        // Without it, "1, 2,3" gives "1, 2, 3".
        StringBuilder list = new StringBuilder();
        StringBuilder item = new StringBuilder();
        boolean inQuote = false;
        for (int i = 0; i <= value.length(); i++) {
            char c = i < value.length() ? value.charAt(i) : ',';
            if (c == '\'')
                inQuote = !inQuote;
            // The loop runs one step past the end with a made-up comma, so the last item is always
            // flushed, even inside an unclosed quote. An empty list gives one empty item: '' when
            // quoted, NumberFormatException when not.
            if (c == ',' && (!inQuote || i == value.length())) {
                if (list.length() > 0)
                    list.append(", ");
                list.append(itemLiteral(item.toString(), bQuote));
                item.setLength(0);
            } else {
                item.append(c);
            }
        }
        return list.toString();
    }

    // Turns an entered range "low AND high" into SQL literals
    private static String rangeLiteral(String value, boolean bQuote) {
        // Counts quotes so that only an AND outside quoted text, of any case and with whitespace
        // on both sides, splits the range. "10 and 20" gives "10 AND 20", while "'A AND B' AND
        // 'C'" splits at the second AND. No such AND throws IllegalArgumentException.
        int quotes = 0;
        for (int i = 0; i < value.length(); i++) {
            if (value.charAt(i) == '\'') {
                quotes++;
            } else if (quotes % 2 == 0 && i > 0 && i + 3 < value.length() &&
                       value.regionMatches(true, i, "AND", 0, 3) &&
                       Character.isWhitespace(value.charAt(i - 1)) &&
                       Character.isWhitespace(value.charAt(i + 3))) {
                // Both ends pass through itemLiteral, so numeric ends must parse and quoted ends
                // get quoted.
                return itemLiteral(value.substring(0, i), bQuote) + " AND " +
                       itemLiteral(value.substring(i + 3), bQuote);
            }
        }
        throw new IllegalArgumentException(value);
    }

    // Sets the SQL expression for a given criteria
    String getSQLExpressionFromEnglish(RowSet rs, QueryRowDefinition queryRowDef,
                                             String condition, String attrName, String value) {

        // Set the value that will be used for the query condition.
        AttributeDef def = null;
        boolean bQuote = false;
        String clause = "";

        String origValue = value;

        String origAttrName = attrName;
        String actualName = attrName;

        // this is a multiattribute field. In this case, only
        // use the first single name
        if (attrName.indexOf(",") != -1)
            attrName = attrName.substring(0, attrName.indexOf(","));

        // Builds the clause for one saved row. Only the first name of a comma list is looked up
        // here, and an unknown attribute throws IllegalArgumentException.
        def = rs.getViewObject().findAttributeDef(attrName);

        if (def != null) {
            actualName = def.getColumnNameForQuery();
            // Text, date and time columns take quoted literals. Every other SQL type takes an
            // unquoted numeric literal.
            switch (def.getSQLType()) {
                case Types.LONGVARCHAR:
                case Types.VARCHAR:
                case Types.CHAR:
                case Types.DATE:
                case Types.TIME:
                case Types.TIMESTAMP:
                    bQuote = true;
                    break;
                default:
                    bQuote = false;
                    break;
            } // switch
        } // if def != null
        else {
            // only an attribute's column may go into the clause
            throw new IllegalArgumentException(attrName);
        }

        // Conditions are matched against the same resource strings that render puts in the
        // condition list, so the two sides must stay identical.
        final String EQUALS = Res.getString(Res.QRY_EQUALS);
        final String GREATER_THAN = Res.getString(Res.QRY_GREATER_THAN);
        final String GREATER_THAN_OR_EQUAL = Res.getString(Res.QRY_GREATER_THAN_OR_EQ);
        final String LESS_THAN = Res.getString(Res.QRY_LESS_THAN);
        final String LESS_THAN_OR_EQUAL = Res.getString(Res.QRY_LESS_THAN_OR_EQ);
        final String FIND_NULL = Res.getString(Res.QRY_ISNULL);
        final String CONTAINS = Res.getString(Res.QRY_CONTAINS);

        final String STARTS_WITH = Res.getString(Res.QRY_STARTS_WITH);
        final String ENDS_WITH = Res.getString(Res.QRY_ENDS_WITH);
        final String BETWEEN = Res.getString(Res.QRY_BETWEEN);
        final String IN_LIST = Res.getString(Res.QRY_IN_LIST);
        final String NOT_IN_LIST = Res.getString(Res.QRY_NOT_IN_LIST);


        // if it is a string or date data type column, qualify it with
        // single quotes
        if (bQuote)
            value = "'" + escapeQuotes(value) + "'";

        // Now we construct based on the condition being Tested
        condition = condition.trim();

        // The comparison branches use this quoted or number-checked value. The LIKE, BETWEEN and
        // list branches build their literals from origValue instead. For example, "abc" on a
        // number column throws NumberFormatException here.
        if (!bQuote && (condition.equals(EQUALS) || condition.equals(GREATER_THAN) ||
                        condition.equals(GREATER_THAN_OR_EQUAL) ||
                        condition.equals(LESS_THAN) ||
                        condition.equals(LESS_THAN_OR_EQUAL)))
            value = itemLiteral(value, false);

        if (condition.equals(EQUALS)) {
            clause = actualName + " = " + value;
            if (queryRowDef.negated) {
                // Negation wraps the whole clause, e.g. " NOT (SAL > 100) ".
                clause = " NOT (" + clause + ") ";
            }
            return clause;
        } else if (condition.equals(GREATER_THAN)) {
            clause = actualName + " > " + value;
            if (queryRowDef.negated) {
                clause = " NOT (" + clause + ") ";
            }
            return clause;
        } else if (condition.equals(GREATER_THAN_OR_EQUAL)) {
            clause = actualName + " >= " + value;
            if (queryRowDef.negated) {
                clause = " NOT (" + clause + ") ";
            }
            return clause;
        } else if (condition.equals(LESS_THAN)) {
            clause = actualName + " < " + value;
            if (queryRowDef.negated) {
                clause = " NOT (" + clause + ") ";
            }
            return clause;
        } else if (condition.equals(LESS_THAN_OR_EQUAL)) {
            clause = actualName + " <= " + value;
            if (queryRowDef.negated) {
                clause = " NOT (" + clause + ") ";
            }
            return clause;
        } else if (condition.equals(FIND_NULL)) {
            clause = actualName + " IS NULL ";
            if (queryRowDef.negated) {
                clause = " NOT (" + clause + ") ";
            }
            return clause;
        } else if (condition.equals(CONTAINS)) {
            // LIKE patterns are always quoted, even on number columns. A value of ab gives LIKE
            // '%ab%'.
            clause = actualName + " LIKE '%" + escapeQuotes(origValue) + "%' ";
            if (queryRowDef.negated) {
                clause = " NOT (" + clause + ") ";
            }
            return clause;
        } else if (condition.equals(STARTS_WITH)) {
            clause = actualName + " LIKE '" + escapeQuotes(origValue) + "%' ";
            if (queryRowDef.negated) {
                clause = " NOT (" + clause + ") ";
            }
            return clause;
        } else if (condition.equals(ENDS_WITH)) {
            clause = actualName + " LIKE '%" + escapeQuotes(origValue) + "' ";
            if (queryRowDef.negated) {
                clause = " NOT (" + clause + ") ";
            }
            return clause;
        } else if (condition.equals(BETWEEN)) {
            // The value must contain the AND separator that rangeLiteral looks for.
            clause = actualName + " BETWEEN " + rangeLiteral(origValue, bQuote) + " ";
            if (queryRowDef.negated) {
                clause = " NOT (" + clause + ") ";
            }
            return clause;
        } else if (condition.equals(IN_LIST)) {
            // Each list item is quoted or number-checked by the column type, just as a single
            // comparison value is.
            clause = actualName + " IN (" + listLiteral(origValue, bQuote) + ") ";
            if (queryRowDef.negated) {
                clause = " NOT (" + clause + ") ";
            }
            return clause;
        } else if (condition.equals(NOT_IN_LIST)) {
            clause = actualName + " NOT IN (" + listLiteral(origValue, bQuote) + ") ";
            if (queryRowDef.negated) {
                clause = " NOT (" + clause + ") ";
            }
            return clause;
        } else if (condition.equals(Res.getString(Res.QRY_CONTAINS_MULTIPLE))) {
            // case-insensitive search over every attribute in the list
            StringTokenizer st = new StringTokenizer(origAttrName, ",");
            // Every name in the list is searched, with both sides upper-cased. For "A,B" and "smi"
            // the result is ( UPPER(colA) LIKE '%SMI%' OR UPPER(colB) LIKE '%SMI%' ).
            boolean bFirst = true;
            String upperValue = escapeQuotes(origValue.toUpperCase());

            while (st.hasMoreTokens()) {
                if (bFirst == false)
                    clause += " OR ";
                else {
                    bFirst = false;
                    clause += " ( ";
                }

                String tAttrName = st.nextToken();
                def = rs.getViewObject().findAttributeDef(tAttrName);

                clause += " UPPER(" + def.getColumnNameForQuery() + ") ";
                clause += " LIKE '%" + upperValue + "%' ";
            }

            // The parentheses keep the ORs together when execute joins this clause with others by
            // AND.
            clause += " )";

            if (queryRowDef.negated) {
                clause = " NOT (" + clause + ") ";
            }
            return clause;
        } else {
            // it is not a valid query text
            return Res.getString(Res.QRY_NOT_RESOLVED);
        }
    }

    /**
     * Renders a simple query form consisting of one text entry box.
     * The Column for which this form will search is specified by the
     * attribute being passed in.
     */
    public void renderSimpleForm() throws Exception {
        // When the request carries the execute action, the query is run and nothing is drawn.
        // Otherwise one text box is drawn that posts back with that action.
        AttributeDef[] attributeDefs = null;

        attributeDefs = getDisplayAttributeDefs();

        String queryAction = request.getParameter("QRYACTION");

        // Simple Query Action
        if ((queryAction != null) && (!queryAction.equals("")) &&
            (queryAction.equals(Res.getString(Res.BUTTON_EXECUTE_QUERY)))) {
            execute();
            return;
        }


        HTMLForm htmlForm = null;

        // A target window is passed to the form only when one was set.
        if (sTarget == null)
            htmlForm = new HTMLForm(sTargetUrl, "findform");
        else
            htmlForm = new HTMLForm(sTargetUrl, "findform", sTarget);

        HTMLInputElement editField = new HTMLInputElement();
        editField.setType("TEXT");
        editField.setSize(this.getSimpleEditLength());
        editField.setName("_NEWFIELDVALUE");
        editField.setValue("");
        editField.setClassName("clsFindFormValue");

        htmlForm.addElement(editField);

        // These hidden fields make a submit run the contains-multiple search over sAttribute.
        htmlForm.addHiddenField("QRYACTION", Res.getString(Res.BUTTON_EXECUTE_QUERY));
        htmlForm.addHiddenField("_NEWQUERYFIELD", sAttribute);
        htmlForm.addHiddenField("_NEWQUERYCONDITION", Res.getString(Res.QRY_CONTAINS_MULTIPLE));

        // display the Query form
        htmlForm.render(out);
    }

    /**
     * render the html for the query
     */
    public void render() throws Exception {

        // Simple mode replaces the full form entirely.
        if (bSimpleMode) {
            this.renderSimpleForm();
            return;
        }

        HTMLDiv div = new HTMLDiv();

        AttributeDef[] attributeDefs = null;

        attributeDefs = getDisplayAttributeDefs();

        HTMLSelect attrNames = new HTMLSelect("_NEWQUERYFIELD");
        HTMLSelect queryOptions = new HTMLSelect("_NEWQUERYCONDITION");
        HTMLSelect negated = new HTMLSelect("_NEGATED");
        HTMLTable findForm = new HTMLTable();
        HTMLTableRow findRow = new HTMLTableRow();

        boolean bFirst = false;
        int attrCount = 0;          // # of displayed queriable attributes.

        // Now, check to see if we have any outstanding delete condition requests, etc. If we do,
        // handle
        // them also.
        String queryAction = request.getParameter("QRYACTION");

        System.out.println("Query action is :" + queryAction);

        HTMLForm htmlForm = new HTMLForm(this.sTargetUrl, "findform");

        if (useJS) {
            this.initBeanForJS(128);

            htmlForm.setUseJS(useJS);
        }

        // only the part before the first comma is the action
        if ((queryAction != null) && (queryAction.indexOf(',') != -1)) {
            queryAction = queryAction.substring(0, queryAction.indexOf(','));
        }

        // Clear, add and delete run before the table is drawn, so the table shows their result.
        // Execute instead runs the query and draws nothing.
        if ((queryAction != null) && (!queryAction.equals(""))) {
            // then clear the query
            if (queryAction.equals(Res.getString(Res.BUTTON_CLEAR_QUERY))) {
                clearQueryConditions();
            }
            // process a save
            else if (queryAction.equals(Res.getString(Res.BUTTON_ADD_CONDITION))) {
                saveQueryDefinition();
            }

            // process a Delete
            else if (queryAction.equals("DELCOND")) {
                // CONDNO is the row index carried by the delete link. A non-numeric value throws
                // NumberFormatException, and an index outside the saved rows makes removeElementAt
                // throw.
                String condNum = request.getParameter("CONDNO");
                int iCondNum = Integer.parseInt(condNum);

                QueryDefinition queryDef = getQueryDefinition();

                // remove that element
                if (queryDef != null)
                    queryDef.queryRows.removeElementAt(iCondNum);
            } else if (queryAction.equals(Res.getString(Res.BUTTON_EXECUTE_QUERY))) {
                execute();
                return;
            }
        }

		attrNames.setCSSClassName("clsFindFormFieldList");
		queryOptions.setCSSClassName("clsFindFormConditions");
        // render the div, set it so that the contents are centered.
        div.startCenter();

        // count the displayed attributes that are queriable
        for (int i = 0; i < attributeDefs.length; i++) {
            // don't show all fields
            if (this.shouldDisplayAttribute(attributeDefs[i])) {
                // This uses the same filter as the attribute list below, displayed and queriable.
                // The count only decides whether the condition table is shown.
                if (attributeDefs[i].isQueriable())
                    attrCount++;
            }
        }

        // if there are no queriable attributes for this View definition, then
        // that means that no query is possible on it
        if (attrCount == 0) {
            // With no queriable attribute, only this header and the execute button are shown.
            div.addHeader(2, Res.getString(Res.MSG_NO_QRY_COLS));
            // no header, return
        } else {
            findForm.addHeader("&nbsp;&nbsp;");
            findForm.addHeader("&nbsp;&nbsp;&nbsp;");
            findForm.addHeader(Res.getString(Res.COLUMN_NAME_PROMPT));
            findForm.addHeader("&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;");
            findForm.addHeader(Res.getString(Res.COLUMN_CONDITION_PROMPT));
            findForm.addHeader(Res.getString(Res.COLUMN_VALUE_PROMPT));
            findForm.addHeader("&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;");

            // Get the query definition stored in the session.
            QueryDefinition queryDef = getQueryDefinition();
            int size = queryDef.queryRows.size();

            // Each delete link carries the row's current index. Indexes shift after a delete,
            // which is why the links are rebuilt on every render.
            for (int i = 0; i < size; i++) {
                QueryRowDefinition queryRowDef =
                    (QueryRowDefinition)queryDef.queryRows.elementAt(i);

                HTMLTableRow row = new HTMLTableRow();
                // then display th;
                row.addElement(new HTMLTextElement("<A HREF=\"" + this.sTargetUrl +
                                                   "?QRYACTION=DELCOND&CONDNO=" + i + "\" ><IMG BORDER=\"0\" SRC=\"/webapp/images/deleterec.gif\" /></A>") );
                // The first condition has no operator before it.
                if (i > 0)
                    row.addElement(new HTMLTextElement(queryRowDef.operator));
                else
                    row.addElement(new HTMLTextElement("&nbsp;"));
                // Entered text is escaped before it goes into the page.
                row.addElement(new HTMLTextElement(escapeHtml(queryRowDef.colPrompt)));
                if (queryRowDef.negated)
                    row.addElement(new HTMLTextElement(Res.getString(Res.QRY_NEGATIVE)));
                else
                    row.addElement(new HTMLTextElement("&nbsp;"));
                row.addElement(new HTMLTextElement(escapeHtml(queryRowDef.condition)));
                row.addElement(new HTMLTextElement(escapeHtml(queryRowDef.value)));
                row.addElement(new HTMLTextElement("&nbsp;"));
                findForm.addRow(row);
            } // while count# of query items

            // This last row holds the inputs for a new condition. Its first two cells stay blank
            // to line up under the delete and operator columns.
            HTMLTableRow row = new HTMLTableRow();
            row.addElement(new HTMLTextElement("&nbsp;"));
            row.addElement(new HTMLTextElement("&nbsp;"));
            findForm.addRow(row);


            // Add the HTMLForm to display our first row.
            htmlForm.skipLine(1);
            htmlForm.addFieldElement(findForm);

            for (int i = 0; i < attributeDefs.length; i++) {
                if (this.shouldDisplayAttribute(attributeDefs[i])) {
                    // only show users those attributes that are queriable
                    if (attributeDefs[i].isQueriable()) {
                        String attrLabel = ds.getAttributeLabel(attributeDefs[i]);

                        // The first queriable attribute is the preselected one.
                        if (bFirst == false) {
                            attrNames.addSelectedOption(attrLabel, attributeDefs[i].getName());
                            bFirst = true;
                        }     // first attribute is selected
                        else {
                            attrNames.addOption(attrLabel, attributeDefs[i].getName());
                        }
                    } // it is queriable
                } // if
            } // for attributeDefs

            row.addElement(attrNames);

            // Now, the negated list box

            negated.addSelectedOption("");
            // The empty option comes first and is selected, so a new condition is not negated
            // unless chosen.
            negated.addOption(Res.getString(Res.QRY_NEGATIVE));

            row.addElement(negated);

            // These texts are the ones getSQLExpressionFromEnglish compares against, so both must
            // come from the same resources.
            queryOptions.addSelectedOption(Res.getString(Res.QRY_EQUALS));
            queryOptions.addOption(Res.getString(Res.QRY_GREATER_THAN));
            queryOptions.addOption(Res.getString(Res.QRY_GREATER_THAN_OR_EQ));
            queryOptions.addOption(Res.getString(Res.QRY_LESS_THAN));
            queryOptions.addOption(Res.getString(Res.QRY_LESS_THAN_OR_EQ));
            queryOptions.addOption(Res.getString(Res.QRY_ISNULL));
            queryOptions.addOption(Res.getString(Res.QRY_CONTAINS));
            queryOptions.addOption(Res.getString(Res.QRY_STARTS_WITH));
            queryOptions.addOption(Res.getString(Res.QRY_ENDS_WITH));
            queryOptions.addOption(Res.getString(Res.QRY_BETWEEN));
            queryOptions.addOption(Res.getString(Res.QRY_IN_LIST));

            row.addElement(queryOptions);

            HTMLInputElement edit = new HTMLInputElement();
            edit.setType("TEXT");
            edit.setSize(10);
            edit.setName("_NEWFIELDVALUE");
            edit.setValue("");
            edit.setClassName("clsFindFormValue");

            row.addElement(edit);

            htmlForm.startCenter();
            HTMLInputElement saveButton = new HTMLInputElement();
            saveButton.setType("SUBMIT");
            saveButton.setName("QRYACTION");
            saveButton.setValue(Res.getString(Res.BUTTON_ADD_CONDITION));
            saveButton.setClassName("vrFindFormSubmitButton");

            row.addElement(saveButton);
        }

        // Execute is always offered. Clear is offered only when there are queriable attributes.
        htmlForm.addSubmitButton("QRYACTION", Res.getString(Res.BUTTON_EXECUTE_QUERY));

        if (attrCount > 0)
            htmlForm.addSubmitButton("QRYACTION", Res.getString(Res.BUTTON_CLEAR_QUERY));

        htmlForm.endCenter();

        // If we are not using JS, then we need to set the form submit locater.
        if (useJS == false)
            htmlForm.addHiddenField("QRYACTION", Res.getString(Res.BUTTON_EXECUTE_QUERY));

        div.addForm(htmlForm);
        div.endCenter();

        // render it.
        div.render(out);

        releaseApplicationResources();
    }
}
