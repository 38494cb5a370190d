package b.b.a.a.z;

public interface b_2 {
    boolean a();
}
