/*
 * Builds the shop's catalog once, when the class is initialized, and hands the same root category
 * to every caller. _createCatalog builds a tree of categories, passing each new category its
 * parent. It passes each Item the category that it is then added to. The root has four children.
 * Computers and Hardware each hold two subcategories, while Books and Music hold items directly,
 * which makes 25 items in all.
 */
package oracle.cabo.servlet.demo.shopcart;

/**
 * The catalog of the shop: categories of items, built once.
 */
public class SampleData
{
  /**
   * The top category of the catalog.
   */
  public static Category getRootCategory()
  {
    // Every caller gets the same instance, so a change one caller makes to it is seen by all the
    // others.
    return _sRoot;
  }

  private static Category _createCatalog()
  {
    Category root = new Category("Catalog", "All products");
    // Root is passed first as the parent. Each Item below likewise receives the category it is
    // then added to with addItem, so both calls name the same category.
    Category computers = new Category(root, "Computers", "Laptops and desktops");
    Category laptops = new Category(computers, "Laptops", "Portable computers");
    // Laptops is the largest category, with twelve items priced from 299 (Netbook 11) to 1999
    // (Studio 17).
    laptops.addItem(new Item(laptops, "Travel 12", "12 inch, 1.2 kg", 899));
    laptops.addItem(new Item(laptops, "Travel 13", "13 inch, 1.3 kg", 999));
    laptops.addItem(new Item(laptops, "Office 14", "14 inch, docking port", 749));
    laptops.addItem(new Item(laptops, "Office 15", "15 inch, number pad", 799));
    laptops.addItem(new Item(laptops, "Studio 15", "15 inch, colour-true screen", 1499));
    laptops.addItem(new Item(laptops, "Studio 17", "17 inch, two graphics cards", 1999));
    laptops.addItem(new Item(laptops, "Student 13", "13 inch, long battery life", 549));
    laptops.addItem(new Item(laptops, "Student 15", "15 inch, long battery life", 599));
    laptops.addItem(new Item(laptops, "Rugged 14", "14 inch, water and dust proof", 1799));
    laptops.addItem(new Item(laptops, "Convertible 13", "13 inch, folds into a tablet", 1099));
    laptops.addItem(new Item(laptops, "Gamer 16", "16 inch, 240 Hz screen", 1699));
    laptops.addItem(new Item(laptops, "Netbook 11", "11 inch, for the web", 299));
    Category desktops = new Category(computers, "Desktops", "Computers for the desk");
    desktops.addItem(new Item(desktops, "Tower 500", "Four bays, quiet fan", 699));
    desktops.addItem(new Item(desktops, "Mini 200", "Fits behind a screen", 449));
    // At 3499, this is the highest price in the catalog.
    desktops.addItem(new Item(desktops, "Workstation 900", "Two processors, 128 GB", 3499));
    Category hardware = new Category(root, "Hardware", "Printers and screens");
    Category printers = new Category(hardware, "Printers", "Laser and ink printers");
    printers.addItem(new Item(printers, "Laser Mono", "30 pages a minute", 199));
    printers.addItem(new Item(printers, "Laser Colour", "20 pages a minute", 449));
    printers.addItem(new Item(printers, "Ink Photo", "Six inks, photo paper tray", 149));
    Category monitors = new Category(hardware, "Monitors", "Flat screens");
    monitors.addItem(new Item(monitors, "View 24", "24 inch, full HD", 179));
    monitors.addItem(new Item(monitors, "View 27", "27 inch, 1440p", 299));
    monitors.addItem(new Item(monitors, "View 32", "32 inch, 4K", 499));
    Category books = new Category(root, "Books", "Books on programming");
    books.addItem(new Item(books, "Java Basics", "A first book on Java", 30));
    books.addItem(new Item(books, "Web Pages", "Building pages for the web", 25));
    Category music = new Category(root, "Music", "Recordings");
    music.addItem(new Item(music, "Piano Works", "Solo piano", 15));
    music.addItem(new Item(music, "Symphonies", "Orchestral music", 20));
    return root;
  }

  /**
   * Set during class initialization, before getRootCategory can run. The JVM initializes a class
   * once, so concurrent first callers all see the finished tree.
   */
  private static final Category _sRoot = _createCatalog();

  /**
   * The private constructor leaves only static access.
   */
  private SampleData()
  {
  }
}
