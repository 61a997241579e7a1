<%@ page contentType="text/html; charset=UTF-8"
         import="java.io.PrintWriter, oracle.cabo.ui.*, oracle.cabo.ui.io.HTMLOutputMethod, oracle.cabo.ui.beans.StyledTextBean,
                 oracle.cabo.ui.beans.table.*, oracle.cabo.ui.data.*, oracle.cabo.ui.test.EmployeeData" %>
<%!
  /** The name of the row's manager: its manager ID looked up in the index by mail ID. */
  static class ManagerName implements BoundValue
  {
    public Object getValue(RenderingContext context)
    {
      Object id = context.getCurrentDataObject().selectValue(context, EmployeeData.MANAGER_ID);
      DataObject manager = (DataObject)
        EmployeeData.getIndexDataObject(EmployeeData.MAIL_ID).selectValue(context, id);
      return (manager == null) ? null : manager.selectValue(context, EmployeeData.F_NAME) + " " +
                                        manager.selectValue(context, EmployeeData.L_NAME);
    }
  }
%>
<html><head><title>Employees</title></head><body>
<%
  String[] keys = {EmployeeData.DETAIL, EmployeeData.F_NAME, EmployeeData.L_NAME,
                   EmployeeData.W_PHONE, EmployeeData.H_PHONE, EmployeeData.LOCATION,
                   EmployeeData.COST_CENTER, EmployeeData.MAIL_ID, EmployeeData.MANAGER_ID,
                   EmployeeData.JOB_TITLE, EmployeeData.DETAIL_VIEW};
  UINode[] columns = new UINode[keys.length + 1];
  EmployeeData.getColumns(keys, columns);
  ColumnBean manager = new ColumnBean();
  manager.setColumnHeader(new StyledTextBean("Manager", null));
  StyledTextBean managerName = new StyledTextBean();
  managerName.setAttributeValue(UIConstants.TEXT_ATTR, new ManagerName());
  manager.addIndexedChild(managerName);
  columns[keys.length] = manager;

  TableBean table = new TableBean("employees", null);
  table.setText("Employees");
  table.setTableData(EmployeeData.getEmployeeData());
  for (UINode column : columns)
    table.addIndexedChild(column);
  table.render(new ServletRenderingContext(new HTMLOutputMethod(new PrintWriter(out)),
                                           application, request));
%>
</body></html>
