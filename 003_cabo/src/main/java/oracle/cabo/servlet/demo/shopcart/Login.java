package oracle.cabo.servlet.demo.shopcart;

/**
 * The shopper who logged in.
 */
public class Login
{
}
