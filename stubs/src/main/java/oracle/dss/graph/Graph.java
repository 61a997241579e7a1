// Stand-in for oracle.dss.graph.Graph: a plain bar chart of its data source, drawn with Java2D and written as PNG through ImageIO.
package oracle.dss.graph;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Polygon;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;

import javax.imageio.ImageIO;

import oracle.dss.util.DataAccess;
import oracle.dss.util.DataComponentInfo;
import oracle.dss.util.DataSource;
import oracle.dss.util.DefaultErrorHandler;
import oracle.dss.util.ErrorHandler;

public class Graph {

    private static final Color[] SERIES = { new Color(0x3366cc), new Color(0xdc3912), new Color(0xff9900) };

    private final ErrorHandler errorHandler = new DefaultErrorHandler();
    private DataSource model;
    private Dimension size = new Dimension(400, 300);
    private int graphType;

    public ErrorHandler getErrorHandler() {
        return errorHandler;
    }

    public void setDataSource(DataSource source) {
        model = source;
    }

    public DataSource getModel() {
        return model;
    }

    public void setImageSize(Dimension size) {
        this.size = new Dimension(size);
    }

    /** The type is kept; every type is drawn as vertical bars. */
    public void setGraphType(int type) {
        graphType = type;
    }

    public int getGraphType() {
        return graphType;
    }

    /**
     * The bars at the current size, one per row and column of the data, each as tall as its value
     * against the largest. Bars are all the chart draws, so both filters (1 data, 2 plotted
     * components) give them.
     */
    public Enumeration getImagemapEnumeration(int filter) {
        return Collections.enumeration(bars());
    }

    private List<ImagemapComponent> bars() {
        List<ImagemapComponent> bars = new ArrayList<>();
        DataAccess data = model == null ? null : model.getDataAccess();
        if (data == null)
            return bars;
        int rows = data.getRowCount(), columns = data.getColumnCount();
        double max = 0;
        for (int r = 0; r < rows; r++)
            for (int c = 0; c < columns; c++)
                max = Math.max(max, value(data, r, c));
        int left = 20, top = 20, bottom = size.height - 30;
        int slot = (size.width - 2 * left) / Math.max(1, rows);
        int width = Math.max(1, (slot - 6) / Math.max(1, columns));
        for (int r = 0; r < rows; r++)
            for (int c = 0; c < columns; c++) {
                int x = left + r * slot + 3 + c * width;
                int y = bottom - (max <= 0 ? 0 : (int)Math.round(value(data, r, c) / max * (bottom - top)));
                Polygon p = new Polygon(new int[] { x, x + width, x + width, x },
                                        new int[] { y, y, bottom, bottom }, 4);
                bars.add(new ImagemapComponent(p, new DataComponentInfo(r, c)));
            }
        return bars;
    }

    private static double value(DataAccess data, int row, int column) {
        Object v = data.getValue(row, column, "");
        return v instanceof Number ? ((Number)v).doubleValue() : 0;
    }

    /** Draws the bars on white, each row's label under its first bar, and writes the PNG. */
    public void exportToPNG(OutputStream out) {
        BufferedImage image = new BufferedImage(size.width, size.height, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, size.width, size.height);
        g.setColor(Color.BLACK);
        g.drawLine(20, size.height - 30, size.width - 20, size.height - 30);
        for (ImagemapComponent bar : bars()) {
            DataComponentInfo info = (DataComponentInfo)bar.getComponentInfo();
            Polygon p = bar.getPlacement();
            g.setColor(SERIES[info.getColumn() % SERIES.length]);
            g.fillPolygon(p);
            if (info.getColumn() == 0) {
                g.setColor(Color.BLACK);
                g.drawString(model.getDataAccess().getRowLabel(info.getRow()), p.xpoints[0], size.height - 12);
            }
        }
        g.dispose();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
