/*
 * Declares a single no-argument msg() method, which Msg implements with an empty body.
 */
package Mensagens;

public interface MsgInterface {
    void msg();
}
