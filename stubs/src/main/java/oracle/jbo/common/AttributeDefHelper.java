// Stand-in for oracle.jbo.common.AttributeDefHelper: an attribute definition that knows its Java type by name.
package oracle.jbo.common;

import oracle.jbo.AttributeDef;

public abstract class AttributeDefHelper implements AttributeDef {
    public abstract String getJavaTypeName();
}
