// The time limit a Sink reports for its work; nothing here reads one, so it sets none.
package app.bytes;

public class Timeout {
}
