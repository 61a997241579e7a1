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
    return _sRoot;
  }

  private static Category _createCatalog()
  {
    Category root = new Category("Catalog", "All products");
    Category books = new Category(root, "Books", "Books on programming");
    new Item(books, "Java Basics", "A first book on Java", 30);
    new Item(books, "Web Pages", "Building pages for the web", 25);
    Category music = new Category(root, "Music", "Recordings");
    new Item(music, "Piano Works", "Solo piano", 15);
    new Item(music, "Symphonies", "Orchestral music", 20);
    return root;
  }

  private static final Category _sRoot = _createCatalog();

  private SampleData()
  {
  }
}
