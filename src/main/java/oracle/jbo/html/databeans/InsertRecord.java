package oracle.jbo.html.databeans;

import oracle.jbo.RowSet;

/**
 * This class is used to create a button used to insert a new record.
 */
class InsertRecord extends ToolBarButton {


    /**
     * Creates a new button
     */
    public InsertRecord() {
        super();

        // As with the other buttons, the bar joins its image directory to these paths; the
        // disabled image shows whenever isEnabled returns false.
        sImageUrl = "/addnew.gif";

        sDisabledImageUrl = "/addnewd.gif";

        sRolloverImageUrl = "/addnewr.gif";

        sTooltipText = Res.getString(Res.INSERT_RECORD);
    }

    /**
     * The button is disabled when there is no row set or when its view
     * object is read only.
     */
    public boolean isEnabled() {
        RowSet rs = this.container.getContext().getRowSet();

        if (rs == null)
            return false;

        // if the view object is read only, disable insert
        if (rs.getViewObject().isReadOnly())
            return false;

        return true;
    }
}
