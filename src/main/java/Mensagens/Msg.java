/*
 * Stores and prints console messages; the MsgInterface method msg() has an empty body here.
 */
package Mensagens;

public class Msg implements MsgInterface{
  private String msg;

  public Msg(String msg) {
     this.msg = msg;
  }


  /**
   * A t of 0 adds a newline; any other t prints the text as given. The printed text replaces the
   * stored message.
   */
  public void aL_ExMsg(String msg, int t){
    if(t == 0){
      msg += "\n";
    }
    this.msg = msg;
    System.out .print(this.msg);
  }


  public void setMsg(String msg) {
    this.msg = msg;
  }

  public String getMsg() {
    return this.msg;
  }

  
  @Override
  public String toString() {
    return "Msg{" + msg + "}";
  }

  @Override
  public void msg() {
    
  }
    
}
