// Stand-in for oracle.jbo.server.ViewRowImpl: one fetched row of a view object.
package oracle.jbo.server;

import oracle.jbo.AttributeDef;
import oracle.jbo.JboException;
import oracle.jbo.Key;
import oracle.jbo.Row;
import oracle.jbo.ViewObject;

public class ViewRowImpl implements Row {

    private final ViewObject vo;
    private final Object[] values;

    ViewRowImpl(ViewObject vo, Object[] values) {
        this.vo = vo;
        this.values = values;
    }

    public Object getAttribute(String name) {
        AttributeDef def = vo.findAttributeDef(name);
        // ADF throws NoDefException here, while this stub throws a plain JboException.
        if (def == null)
            throw new JboException("No attribute " + name + " in " + vo.getName());
        return values[def.getIndex()];
    }

    /** The values of the key attributes, comma separated. */
    public Key getKey() {
        AttributeDef[] keys = vo.getKeyAttributeDefs();
        StringBuilder form = new StringBuilder();
        for (int i = 0; i < keys.length; i++)
            form.append(i == 0 ? "" : ",").append(values[keys[i].getIndex()]);
        return new Key(form.toString(), keys);
    }
}
