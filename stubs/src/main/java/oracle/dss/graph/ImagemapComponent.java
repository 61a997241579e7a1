// Stand-in for oracle.dss.graph.ImagemapComponent: a drawn part of a graph, where it is and what it shows; it is its own handle.
package oracle.dss.graph;

import java.awt.Polygon;

import oracle.dss.util.ComponentInfo;

public class ImagemapComponent {
    private final Polygon placement;
    private final ComponentInfo info;

    public ImagemapComponent(Polygon placement, ComponentInfo info) {
        this.placement = placement;
        this.info = info;
    }

    public Polygon getPlacement() {
        return placement;
    }

    public ImagemapComponent getComponentHandle() {
        return this;
    }

    public ComponentInfo getComponentInfo() {
        return info;
    }
}
