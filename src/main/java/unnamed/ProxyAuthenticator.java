/*
 * Answers java.net authentication requests with one fixed username and password, copying the
 * password into a new char array on each request.
 */
package unnamed;

import java.net.Authenticator;
import java.net.PasswordAuthentication;

final class ProxyAuthenticator
    extends Authenticator
{

    final String username;
    final String password;

    ProxyAuthenticator(String name, String pass)
    {
        super();
        username = name;
        password = pass;
    }

    @Override
    protected PasswordAuthentication getPasswordAuthentication()
    {
        return new PasswordAuthentication(username, password.toCharArray());
    }
}
