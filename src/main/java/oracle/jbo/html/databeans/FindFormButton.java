package oracle.jbo.html.databeans;

class FindFormButton extends ToolBarButton {

    public FindFormButton() {
        super();

        // Image paths begin with a slash because the navigator bar prefixes them with its image
        // directory.
        sImageUrl = "/query.gif";

        sDisabledImageUrl = "/queryd.gif";

        sRolloverImageUrl = "/queryr.gif";

        sTooltipText = Res.getString(Res.FIND_FORM_TITLE);
    }

    /**
     * The button is enabled only when there is a row set to query.
     */
    public boolean isEnabled() {
        if (container.getContext().getRowSet() == null)
            return false;

        return true;
    }

}
